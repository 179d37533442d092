/*
 * Shows a month of sleep for the connected device. For each day of the selected month it builds
 * one chart entry holding the sleep stage segments and the light plus deep minutes. It then
 * averages those minutes over the days that have records and shows the average, its percentage of
 * the user's sleep goal and the chart. loadMonthSleep fills totalSleepMinutes and chartData, so it
 * must run before refreshSummaryViews, which only reads them. Reloads happen in initView, on a
 * month change in the date selector, and on a "TodayDate" event received while registered between
 * onStart and onStop.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.common.time.CalendarUtils
import app.device.DeviceHolder
import app.config.data.SleepMonthQuery
import app.config.data.SleepRepository
import app.sport.core.event.TodayDateEvent
import app.util.AppLogger
import app.config.util.ColorUtils
import app.config.util.TimeUtils
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.orunningplus.view.LinChart.SleepData
import com.dradanor.orunningplus.view.LinChart.SleepLineChartData
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.querySorted
import de.hdodenhof.circleimageview.CircleImageView
import io.realm.Sort
import kotlinx.android.synthetic.main.fragment_sleep_deatail_month.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class SleepDetailMonthFragment : BaseFragment() {
    /**
     * Holds the month's summed minutes while loadMonthSleep runs and the per-day average once it
     * finishes.
     */
    private var totalSleepMinutes = 0
    var currentDate = Date()

    /**
     * Resolved once, when the fragment is constructed, through the application context, so
     * refreshSummaryViews can format text without an attached activity.
     */
    private val hourUnit =
        OSportApplciation.getContext().resources.getString(R.string.time_unit_h)
    private val minuteUnit =
        OSportApplciation.getContext().resources.getString(R.string.minuteshort)

    /**
     * Filled in day order by loadMonthSleep, with zero-minute placeholders for days without data,
     * and handed to the chart in refreshSummaryViews.
     */
    private var chartData: MutableList<SleepLineChartData> = ArrayList()

    override fun initView() {
        // The initial load uses the current date unless a sticky event has already replaced
        // currentDate.
        loadMonthSleep(currentDate)
        refreshSummaryViews()
        AppLogger.d("输出currDate==$currentDate")
        dsv_month.setListener(object : DateSelectView.onDateChageListener {
            override fun OnChage(date: Date) {
                currentDate = date
                loadMonthSleep(currentDate)
                refreshSummaryViews()
            }
        })

        // Theme colors are applied only when a global text color is configured; otherwise the
        // layout's own colors stay.
        if (getglobalTextColor1() != "") {
            tv_sleep_details_time.setTextColor(ColorUtils.parseColor(getglobalTextColor1()))
            tv_sleep_details_goal.setTextColor(ColorUtils.parseColor(getglobalTextColor1()))
            tv_sleep_month_avg.setTextColor(ColorUtils.parseColor(getglobalTextColor1()))
            tv_sleep_month_deep.setTextColor(ColorUtils.parseColor(getglobalTextColor1()))
            tv_sleep_month_light.setTextColor(ColorUtils.parseColor(getglobalTextColor1()))
            tv_sleep_month_avgs.setTextColor(ColorUtils.parseColor(getgrayTextColor1()))
            dsv_month.findViewById<ThemeTextView>(R.id.tv_date_switch_today)
                .setTextColor(ColorUtils.parseColor(getnavTextColor1()))
            dsv_month.findViewById<ThemeTextView>(R.id.tv_date_switch_time)
                .setTextColor(ColorUtils.parseColor(getnavTextColor1()))
            // Two background colors give a left-to-right gradient; any other list uses only its
            // first entry as a solid color.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                var bg = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ColorUtils.parseColor(backGroundColorLists?.get(0)),
                        ColorUtils.parseColor(backGroundColorLists?.get(1)),
                    )
                )
                ll_sleep_month.background = bg
            } else {
                ll_sleep_month.setBackgroundColor(ColorUtils.parseColor(backGroundColorLists?.get(0)))
            }
        }
        // The previous and next arrows keep their default tint under the white theme.
        if (getnavImageColor1() != "" && themeColor?.themeName != "white") {
            val previousColor = getnavImageColor1()
            dsv_month.findViewById<CircleImageView>(R.id.img_date_previous).setColorFilter(
                if (previousColor == "" && TextUtils.isEmpty(previousColor)) R.color.white
                else Color.parseColor(previousColor)
            )
            val nextColor = getnavImageColor1()
            dsv_month.findViewById<CircleImageView>(R.id.img_date_next).setColorFilter(
                if (nextColor == "" && TextUtils.isEmpty(nextColor)) R.color.white
                else Color.parseColor(nextColor)
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Because the subscription is sticky, the last posted TodayDateEvent is delivered again on
     * registration in onStart, so a date chosen elsewhere still reaches this fragment.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: TodayDateEvent) {
        when (event.type) {
            "TodayDate" -> {
                // The cast assumes a "TodayDate" event always carries a Date value.
                currentDate = event.value as Date
                currentDate = TimeUtils.fillBeforeDate(currentDate)
                AppLogger.d("输出currDate==$currentDate")
                loadMonthSleep(currentDate)
                // Moves the date selector to the same month so its label matches the reloaded
                // data.
                dsv_month.setMonthTime(currentDate)
                refreshSummaryViews()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_deatail_month
    }

    override fun lazyLoadData() {
    }

    override fun initInjector() {
    }

    override fun viewResume() {
    }

    private fun loadMonthSleep(sleepDate: Date) {
        chartData.clear()
        // This month-wide query is used only to test for emptiness; the per-day data comes from
        // SleepRepository below.
        val sleepData = SleepBean().query(
            SleepMonthQuery(
                DeviceHolder.getInstance().getDeviceInfo().bleAddress,
                TimeUtils.sleepStartDate(sleepDate), TimeUtils.sleepsEndDate(sleepDate)
            )
        )
        // With no records at all, the chart views are cleared and every day gets a zero entry, so
        // the summary shows 0 and 0%.
        if (sleepData.isEmpty()) {
            linChartLayout_sleep_details.removeAllViews()
            val monthDays = TimeUtils.getDaysOfMonth(sleepDate)
            for (day in 1..monthDays) {
                chartData.add(SleepLineChartData(null, 0f, null))
            }
            totalSleepMinutes = 0
            return
        }

        var dateIndex = TimeUtils.fillFristOfMonth(sleepDate)
        totalSleepMinutes = 0
        var daySum = 0

        val monthDays = TimeUtils.getDaysOfMonth(sleepDate)
        for (day in 1..monthDays) {
            var sleepTotal = 0
            val mSleepBeens = SleepRepository.querySleepList(dateIndex)
            AppLogger.d("查询总睡眠 $mSleepBeens++$dateIndex")
            val mSleepDayGoal = SleepRepository.querySleepSummary(
                TimeUtils.fillBeforeDate(dateIndex)
            )
            val sleepData = mutableListOf<SleepData>()
            // A day counts toward the average only when it has both sleep records and a summary
            // row.
            if (!mSleepBeens.isNullOrEmpty() && mSleepDayGoal != null) {
                daySum++
                sleepTotal = mSleepDayGoal.light + mSleepDayGoal.deep
                var tSleepBeens = mutableListOf<SleepBean>()
                var tSleepBeens_next = mutableListOf<SleepBean>()
                mSleepBeens.forEachIndexed { index, mSleepBean ->
                    // Awake records at the very start or end of the day are not charted
                    if (index == 0 && mSleepBean.sleepMode == 0) {
                        return@forEachIndexed
                    }
                    if (index == mSleepBeens.size - 1 && mSleepBean.sleepMode == 0) {
                        return@forEachIndexed
                    }

                    sleepData.add(
                        SleepData(
                            mSleepBean.sleepMode,
                            mSleepBean.subTime
                        )
                    )

                    // Records at hour 12 or earlier go to the first list and later ones to the
                    // second. Both lists are used only to pick the record whose date labels the
                    // chart entry.
                    if (mSleepBean.hour.toInt() <= 12) {
                        tSleepBeens.add(mSleepBean)
                    } else {
                        tSleepBeens_next.add(mSleepBean)
                    }



                    // For each dated record, the sleep window around its date is queried in
                    // ascending date order. The last row found replaces sleepTotal, so a row with
                    // light 250 and deep 120 turns 300 into 370, and the last record processed
                    // wins.
                    mSleepBean.date?.let {
                        val mSleepplit = SleepBean().querySorted(
                            "date",
                            Sort.ASCENDING,
                            SleepRepository.Companion.SleepDayQuery(
                                DeviceHolder.getInstance().getDeviceInfo().bleAddress,
                                TimeUtils.sleepStartDate(it),
                                TimeUtils.sleepsEndDate(it),
                                TimeUtils.startoffDate(it)
                            )
                        )
                        val firstSleepPart = if (mSleepplit.isNullOrEmpty()) null else
                            mSleepplit.last()

                        firstSleepPart?.let { part ->
                            sleepTotal = part.light + part.deep
                        }
                    }

                }

                if (tSleepBeens.isEmpty() && tSleepBeens_next.isEmpty()) {
                    return
                }

                // The day's final total is added once, after all of its records have been scanned.
                totalSleepMinutes += sleepTotal

                // A late-hour record takes precedence. With records at 06:00 and 23:00, the 23:00
                // record's date becomes the label.
                var tSleepBeens_now: SleepBean? = null
                if (!tSleepBeens.isEmpty()) tSleepBeens_now = tSleepBeens.last()
                if (!tSleepBeens_next.isEmpty()) tSleepBeens_now = tSleepBeens_next.last()
                chartData.add(
                    SleepLineChartData(
                        sleepData,
                        sleepTotal.toFloat(),
                        CalendarUtils.format(tSleepBeens_now?.date, "yyyy-MM-dd HH:mm:ss")
                    )
                )
            } else {
                chartData.add(SleepLineChartData(null, 0f, null))
            }
            // Advances dateIndex through TimeUtils.monthsInYearNext before the next day's queries.
            dateIndex = TimeUtils.monthsInYearNext(dateIndex)
        }
        // Average over the days that have sleep records
        if (daySum != 0) totalSleepMinutes /= daySum
    }

    private fun refreshSummaryViews() {
        // A zero average skips the goal lookup and shows the zero text directly.
        if (totalSleepMinutes == 0) {
            tv_sleep_details_time.text = "0${hourUnit}0$minuteUnit"
            tv_sleep_details_goal.text = "0%"
        } else {
            // Splits minutes into hours and remainder, for example 390 becomes 6 hours and 30
            // minutes.
            tv_sleep_details_time.text =
                "${totalSleepMinutes / 60}$hourUnit${totalSleepMinutes % 60}$minuteUnit"
            val sleepGoal = DeviceHolder.getInstance().getUserInfo().sleepGoal
            // The percentage is truncated. With a 480-minute goal, 390 minutes gives 81.25, shown
            // as 81%.
            tv_sleep_details_goal.text = "${((totalSleepMinutes.toFloat() / sleepGoal) * 100).toInt()}%"
        }
        // The screen width in pixels is passed so the chart can size itself; setView must follow
        // setData to draw the new entries.
        val windowManager = OSportApplciation.getContext()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        linChartLayout_sleep_details.setData(
            chartData,
            metrics.widthPixels, 1
        )
        linChartLayout_sleep_details.setView()
    }

}
