package com.dradanor.orunningplus.function.details.pecificDetails.day

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A day of blood pressure details (shown as an empty view). */
class PressureDetailDayFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
