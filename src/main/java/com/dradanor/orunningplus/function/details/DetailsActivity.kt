package com.dradanor.orunningplus.function.details

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.details.sleepDetails.month.SleepDetailMonthFragment

/** The details of one today tile, chosen by the "TodayDataType" extra; sleep shows the sleep month. */
class DetailsActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_details

    override fun initView() {
        val sleep = intent.getIntExtra("TodayDataType", 0) == TYPE_SLEEP
        initToolbar(getString(if (sleep) R.string.today_sleep else R.string.details_title), true)
        if (sleep) fragmentManager.beginTransaction().replace(R.id.fl_details, SleepDetailMonthFragment()).commit()
    }

    companion object {
        const val TYPE_SLEEP = 2
    }
}
