package com.dradanor.orunningplus.function.plan

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The introductory running plan (shown as an empty view). */
class IntroductoryRunningPlanActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
