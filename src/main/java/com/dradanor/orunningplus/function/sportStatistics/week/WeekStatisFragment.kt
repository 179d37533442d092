package com.dradanor.orunningplus.function.sportStatistics.week

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** A week of sport statistics (shown as an empty view). */
class WeekStatisFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_empty
}
