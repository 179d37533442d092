package com.dradanor.orunningplus.function.web

import android.webkit.WebView
import app.sport.core.constant.AppConstants
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** Shows the web page whose address it is given in AppConstants.EXTRA_URL. */
class WebViewActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initView() {
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra(AppConstants.EXTRA_URL) ?: return)
    }
}
