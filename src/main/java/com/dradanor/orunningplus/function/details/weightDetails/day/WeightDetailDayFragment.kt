package com.dradanor.orunningplus.function.details.weightDetails.day

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A day of weight details (its own view is still to come). */
class WeightDetailDayFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
