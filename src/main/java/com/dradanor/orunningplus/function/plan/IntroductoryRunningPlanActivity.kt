package com.dradanor.orunningplus.function.plan

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The introductory running plan (its own view is still to come). */
class IntroductoryRunningPlanActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
