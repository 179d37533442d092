package com.dradanor.orunningplus.function.main.todayCircle

import android.app.Activity
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** Today's progress circles (shown as an empty view). */
class TodayCircleFragment : BaseFragment() {
    val mActivity: Activity get() = activity

    override fun getLayoutId() = R.layout.layout_empty
}
