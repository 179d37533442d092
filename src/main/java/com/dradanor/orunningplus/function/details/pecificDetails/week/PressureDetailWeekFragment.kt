package com.dradanor.orunningplus.function.details.pecificDetails.week

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A week of blood pressure details (shown as an empty view). */
class PressureDetailWeekFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
