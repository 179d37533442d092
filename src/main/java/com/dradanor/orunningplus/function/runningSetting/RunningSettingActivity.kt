package com.dradanor.orunningplus.function.runningSetting

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The running settings (its own view is still to come). */
class RunningSettingActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
