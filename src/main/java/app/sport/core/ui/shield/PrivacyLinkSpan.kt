/*
 * A clickable text span that opens its URL in WebViewActivity when tapped.
 */
package app.sport.core.ui.shield

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.sport.core.constant.AppConstants
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.shield.ShieldActivity
import com.dradanor.orunningplus.function.web.WebViewActivity

class PrivacyLinkSpan(private val activity: ShieldActivity, private val url: String) : ClickableSpan() {
    override fun onClick(p0: View) {
        AppLogger.log("点击事件")
        // The intent is built from the application context but started through the held activity,
        // and the URL is passed under AppConstants.EXTRA_URL.
        var intent = Intent(OSportApplciation.getContext(), WebViewActivity::class.java)
        intent.putExtra(AppConstants.EXTRA_URL, url)
        activity.startActivity(intent)
    }
}
