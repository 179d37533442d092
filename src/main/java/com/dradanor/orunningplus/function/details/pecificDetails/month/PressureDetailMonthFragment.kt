package com.dradanor.orunningplus.function.details.pecificDetails.month

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A month of blood pressure details (shown as an empty view). */
class PressureDetailMonthFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
