package com.dradanor.orunningplus.function.agps

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The watch's AGPS (satellite data) screen: a titled screen. */
class AGPSActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_titled

    override fun initView() = initToolbar(getString(R.string.settings_agps), true)
}
