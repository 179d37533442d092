package com.dradanor.orunningplus.function.runningSetting

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The running settings (shown as an empty view). */
class RunningSettingActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
