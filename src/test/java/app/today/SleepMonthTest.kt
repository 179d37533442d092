/*
 * Checks the month view of sleep details, reached by clicking the sleep tile of the today
 * fragment. Each night is stored as three `SleepBean` segments, and the month view is expected to
 * total light and deep minutes per night, average the nights of the paired watch and draw one bar
 * per day of the month. The test then steps to April and back, to show that an empty month reads
 * as zeros and that the March figures come back.
 */
package app.today

import android.view.View
import android.widget.TextView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.main.todaySpecific.TodaySpecificFragment
import com.dradanor.orunningplus.view.LinChart.LinChartLayout
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.save
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class SleepMonthTest {
    private val watch = "AA:BB:CC:DD:EE:FF"

    /** A night synced by the watch, ending on the day of March 2024: asleep at 23:00 (or [start]), deep 4 h later, awake 3 h after that with the totals. */
    private fun night(day: Int, light: Int, deep: Int, mac: String = watch, start: Int = -1) {
        // Local midnight at the start of that day; negative hour offsets fall on the previous
        // evening.
        val midnight = GregorianCalendar(2024, Calendar.MARCH, day).timeInMillis
        // Stores three segments at hours start, start+4 and start+7, with modes 1, 2 and 0. The
        // light/deep totals are 0/0, half the light/0, and then light/deep. With the default start
        // of -1 this gives 23:00 the day before, then 03:00 and 06:00.
        listOf(Triple(start, 1, 0 to 0), Triple(start + 4, 2, light / 2 to 0), Triple(start + 7, 0, light to deep)).forEach { (h, mode, totals) ->
            SleepBean().apply {
                // `(h + 24) % 24` turns the negative offsets into clock hours: -1 becomes 23 and
                // -6 becomes 18.
                macAddress = mac; date = Date(midnight + h * 3600_000L); hour = (h + 24) % 24
                sleepMode = mode; subTime = 60; this.light = totals.first; this.deep = totals.second
            }.save()
        }
    }

    @Test
    fun monthShowsTheAverageNightItsShareOfTheGoalAndADayPerBar() {
        // Clears sticky events left on the shared default bus, so the details screen only receives
        // the date posted by this test's tile click.
        EventBus.getDefault().removeAllStickyEvents()
        KCTBluetoothManager.getInstance().pair("SW1371H", watch, "DEVICE_OPLAYER", 80, "AB12")
        // Night totals for the paired watch are 420, 480 and 300 minutes; night 7 belongs to
        // another MAC and must be ignored. The average is 1200/3 = 400 min = "6h40min", and
        // 400/480 gives 83%.
        night(5, 300, 120)
        night(10, 330, 150)
        night(7, 600, 300, "11:22:33:44:55:66")
        night(15, 240, 60, start = -6) // asleep from 18:00 to 01:00: every charted segment is after 12:00

        val today = host(TodaySpecificFragment())
        // A date in March makes the details screen open on 2024-03.
        today.updateDate(GregorianCalendar(2024, Calendar.MARCH, 20, 9, 0).time)
        today.view!!.findViewById<View>(R.id.today_tile_2).performClick()
        // Builds the details activity from the intent that the tile click queued, so it receives
        // the same extras.
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(today.activity).nextStartedActivity).setup().get()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        val chart = details.findViewById<LinChartLayout>(R.id.linChartLayout_sleep_details)
        fun bars() = (0 until chart.childCount).map { chart.getChildAt(it).layoutParams.height }
        // Bar heights are compared with this dimension in pixels. A 480-minute night is drawn at
        // the full height, and the others in proportion.
        val full = details.resources.getDimension(R.dimen.sleep_chart_height).toInt()

        assertEquals(listOf("2024-03", "6h40min", "83%"), listOf(text(R.id.tv_date_switch_time), text(R.id.tv_sleep_details_time), text(R.id.tv_sleep_details_goal)))
        // March has 31 bars, and the bar for day d is at index d-1. Day 5 is 420/480 of full
        // height, day 10 is full, day 15 is 300/480, and all the others are 0.
        assertEquals(List(31) { when (it) { 4 -> full * 420 / 480; 9 -> full; 14 -> full * 300 / 480; else -> 0 } }, bars())

        details.findViewById<View>(R.id.img_date_next).performClick()
        // April has no nights, so the average and goal show 0 instead of failing on an empty
        // month, and there are 30 empty bars.
        assertEquals(listOf("2024-04", "0h0min", "0%"), listOf(text(R.id.tv_date_switch_time), text(R.id.tv_sleep_details_time), text(R.id.tv_sleep_details_goal)))
        assertEquals(List(30) { 0 }, bars())

        details.findViewById<View>(R.id.img_date_previous).performClick()
        assertEquals(listOf("2024-03", "6h40min", "83%"), listOf(text(R.id.tv_date_switch_time), text(R.id.tv_sleep_details_time), text(R.id.tv_sleep_details_goal)))
    }
}
