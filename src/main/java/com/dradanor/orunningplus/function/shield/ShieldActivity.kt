/*
 * Shows the notice, a space and the policy link text in one TextView, with only the link part
 * clickable.
 */
package com.dradanor.orunningplus.function.shield

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.sport.core.ui.shield.PrivacyLinkSpan
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The privacy notice; its link opens the privacy policy page. */
class ShieldActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_shield

    override fun initView() {
        val notice = getString(R.string.privacy_notice)
        val link = getString(R.string.privacy_policy)
        val text = SpannableString("$notice $link")
        // The span runs from just past the notice and its space to the end, so it covers exactly
        // the link text. A 10-character notice and a 6-character link give a span from 11 to 17.
        text.setSpan(PrivacyLinkSpan(this, getString(R.string.privacy_url)), notice.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvPrivacy = findViewById<TextView>(R.id.tv_privacy)
        tvPrivacy.text = text
        // Without LinkMovementMethod the span would still be drawn, but taps would not reach it.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }
}
