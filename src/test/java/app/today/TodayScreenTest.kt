/*
 * Tests the today fragment: each tile opens the details screen for the shown date, the check tile
 * reports the watch state, and pulling down reloads today's data. Also defines `host`, which the
 * other today and dial tests use to show framework fragments. Tile clicks pass the date through a
 * sticky `TodayDateEvent` and the data type as an intent extra. The refresh resets the date to
 * today, reloads the sleep total and saves the date to preferences.
 */
package app.today

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.common.time.CalendarUtils
import app.config.util.PreferenceHelper
import app.config.util.TimeUtils
import app.sport.core.event.TodayDateEvent
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.main.todaySpecific.TodaySpecificFragment
import com.kct.bluetooth.KCTBluetoothManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vicpin.krealmextensions.save
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** Shows a fragment in a plain activity, as the tab host does. */
fun <F : android.app.Fragment> host(fragment: F): F {
    // A plain activity, built through `setup()`, so it is already resumed when the fragment is
    // added to its content view.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // `commitNow` runs the transaction at once, so the fragment's view exists when `host` returns;
    // callers use `view!!` right away.
    activity.fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

@RunWith(RobolectricTestRunner::class)
class TodayScreenTest {
    private fun TodaySpecificFragment.click(id: Int) = view!!.findViewById<View>(id).performClick()

    @Test
    fun eachTileOpensItsDetailsWithTheDateAndTheCheckShowsTheWatch() {
        val today = host(TodaySpecificFragment())
        // A fixed instant, so the event's value can be compared for exact equality with the date
        // set on the fragment.
        val day = Date(1_710_000_000_000)
        today.updateDate(day)
        // Each tile id is paired with the `TodayDataType` value it must send; tile 2 is the sleep
        // tile that SleepMonthTest opens.
        mapOf(R.id.today_tile_0 to 0, R.id.today_tile_1 to 1, R.id.today_tile_2 to 2, R.id.today_tile_6 to 6,
            R.id.today_tile_7 to 7, R.id.today_tile_16 to 16).forEach { (tile, type) ->
            EventBus.getDefault().removeAllStickyEvents()
            // Sticky events were cleared just before this click, so the event read below can only
            // come from this click.
            today.click(tile)
            // `nextStartedActivity` removes the intent from Robolectric's queue, so every loop
            // pass reads only its own start.
            val intent = shadowOf(today.activity).nextStartedActivity
            assertEquals(DetailsActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("TodayDataType", -1))
            val event = EventBus.getDefault().getStickyEvent(TodayDateEvent::class.java)
            assertEquals("TodayDate" to day, event.type to event.value)
        }
        // With no watch paired the check shows the not-connected message. After pairing, it shows
        // the name and battery given to `pair`.
        today.click(R.id.today_tile_check)
        assertEquals("The watch is not connected", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        today.click(R.id.today_tile_check)
        assertEquals("SW1371H is connected, battery 80%", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun pullingDownLoadsTodayAgainAndSavesIt() {
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        val today = host(TodaySpecificFragment())
        val sleep = today.view!!.findViewById<TextView>(R.id.tv_today_sleep)
        val date = today.view!!.findViewById<TextView>(R.id.tv_today_date)
        val now = CalendarUtils.format(Date(), "yyyy-MM-dd")
        // Before any sleep is stored, the fragment shows zero sleep and today's date in yyyy-MM-dd
        // form.
        assertEquals("0h0min" to now, sleep.text.toString() to date.text.toString())
        SleepBean().apply {
            // A record at 06:00 of the day based on `TimeUtils.fillBeforeDate(Date())`; 300 light
            // + 150 deep = 450 min = "7h30min".
            macAddress = "AA:BB:CC:DD:EE:FF"; this.date = Date(TimeUtils.fillBeforeDate(Date()).time + 6 * 3600_000L)
            hour = 6; light = 300; deep = 150
        }.save()
        // Moves the fragment to 1970, so the next assertions can only pass if the refresh brings
        // the date back to today.
        today.updateDate(Date(0))
        // Runs main-thread work due within the next two seconds before the refresh starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // `autoRefresh` fires the refresh listener. The refresh is expected to reset `todayDate`
        // to now, reload the sleep text and store the date as millis under TODAY_DATE.
        today.view!!.findViewById<SmartRefreshLayout>(R.id.srl_today).autoRefresh()
        assertEquals("7h30min" to now, sleep.text.toString() to date.text.toString())
        assertEquals(now, CalendarUtils.format(today.todayDate, "yyyy-MM-dd"))
        assertEquals(today.todayDate.time, PreferenceHelper.getLong("TODAY_DATE", 0L))
    }
}
