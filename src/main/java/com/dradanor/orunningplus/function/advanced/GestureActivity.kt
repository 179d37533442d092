package com.dradanor.orunningplus.function.advanced

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The watch's gesture settings: a titled screen. */
class GestureActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_titled

    override fun initView() = initToolbar(getString(R.string.settings_gesture), true)
}
