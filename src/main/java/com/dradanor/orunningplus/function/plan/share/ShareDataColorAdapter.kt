package com.dradanor.orunningplus.function.plan.share

import com.dradanor.orunningplus.bean.ItemSelectBean

/** The share card's text colour choices, shown as the background choices are. */
class ShareDataColorAdapter(layoutResId: Int, data: List<ItemSelectBean>) : PlanShareBgAdapter(layoutResId, data)
