package com.dradanor.orunningplus.function.details.pecificDetails.day

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A day of blood pressure details (its own view is still to come). */
class PressureDetailDayFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
