package com.dradanor.orunningplus.function.details.weightDetails.day

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A day of weight details (shown as an empty view). */
class WeightDetailDayFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
