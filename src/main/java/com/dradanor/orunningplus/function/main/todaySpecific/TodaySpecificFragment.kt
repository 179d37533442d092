/*
 * Runs the today screen as a TodayView. initView gives each tile its own click listener, each
 * built with this fragment, and gives the pull-to-refresh layout a TodayRefreshListener.
 * lazyLoadData starts that refresh from code, so the first load takes the same path as a user's
 * pull. todayDate starts at AppConfigHolder.currentDate() and changes only through updateDate.
 * showDay writes a day's date and sleep time into two text views.
 */
package com.dradanor.orunningplus.function.main.todaySpecific

import android.view.View
import android.widget.TextView
import app.common.time.CalendarUtils
import app.device.AppConfigHolder
import app.sport.core.ui.main.specific.presenter.TodayPresenter
import app.sport.core.ui.main.specific.presenter.TodayView
import app.today.listeners.TodayCheckClickListener
import app.today.listeners.TodayDetailsOneClickListener
import app.today.listeners.TodayDetailsSevenClickListener
import app.today.listeners.TodayDetailsSixClickListener
import app.today.listeners.TodayDetailsSixteenClickListener
import app.today.listeners.TodayDetailsTwoClickListener
import app.today.listeners.TodayDetailsZeroClickListener
import app.today.listeners.TodayRefreshListener
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Date

/** The today screen: a tile for each detail screen and the check; pulling it down loads the day again. */
class TodaySpecificFragment : BaseFragment(), TodayView {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: TodayPresenter
    override var todayDate: Date = AppConfigHolder.currentDate()

    override fun getLayoutId() = R.layout.fragment_today_specific

    override fun initView() {
        // Each tile id is paired with its listener, and the map only drives the loop, so the order
        // of the entries does not matter.
        mapOf(R.id.today_tile_0 to TodayDetailsZeroClickListener(this), R.id.today_tile_1 to TodayDetailsOneClickListener(this),
            R.id.today_tile_2 to TodayDetailsTwoClickListener(this), R.id.today_tile_6 to TodayDetailsSixClickListener(this),
            R.id.today_tile_7 to TodayDetailsSevenClickListener(this), R.id.today_tile_16 to TodayDetailsSixteenClickListener(this),
            R.id.today_tile_check to TodayCheckClickListener(this)).forEach { (id, l) -> view!!.findViewById<View>(id).setOnClickListener(l) }
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_today).setOnRefreshListener(TodayRefreshListener(this))
    }

    override fun lazyLoadData() {
        // autoRefresh plays the refresh animation and then calls the listener set in initView, so
        // initView must have run first.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_today).autoRefresh()
    }

    /**
     * This only stores the date; nothing on screen changes until showDay is called.
     */
    fun updateDate(date: Date) {
        todayDate = date
    }

    override fun showDay(date: Date, sleepMinutes: Int) {
        view!!.findViewById<TextView>(R.id.tv_today_date).text = CalendarUtils.format(date, "yyyy-MM-dd")
        // The minutes are split into hours and a remainder, so 452 gives 7 and 32. These go into
        // today_sleep_value together with the hour and minute unit strings, in that order.
        view!!.findViewById<TextView>(R.id.tv_today_sleep).text =
            getString(R.string.today_sleep_value, sleepMinutes / 60, getString(R.string.time_unit_h), sleepMinutes % 60, getString(R.string.minuteshort))
    }
}
