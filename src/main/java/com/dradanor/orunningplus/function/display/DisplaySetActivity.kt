package com.dradanor.orunningplus.function.display

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The watch's display settings: a titled screen. */
class DisplaySetActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_titled

    override fun initView() = initToolbar(getString(R.string.settings_display), true)
}
