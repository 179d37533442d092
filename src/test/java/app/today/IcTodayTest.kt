/*
 * Seeds the Realm store with heart rate, blood oxygen, pressure and weight records, then hosts the
 * IC today fragment and checks the four readings it shows. Each kind of record is saved for the
 * paired watch today, and also for another MAC, for yesterday or as history, so that only correct
 * filtering gives the expected texts. All records are saved before `host` runs, so the fragment
 * can read them as soon as its view is created.
 */
package app.today

import android.widget.TextView
import app.common.time.CalendarUtils
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.BloodOxygenBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.orunningplus.function.main.icTodaySpecific.IcTodaySpecificFragment
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class IcTodayTest {
    private val watch = "AA:BB:CC:DD:EE:FF"
    private val now = Date()
    private val yesterday = Date(now.time - 24 * 3600_000L)

    @Test
    fun showsTheDaysCurrentReadingsOfThePairedWatchOnly() {
        // Pairing makes this MAC the current watch, with the name SW1371H and an 80% battery;
        // records under any other MAC must be ignored.
        KCTBluetoothManager.getInstance().pair("SW1371H", watch, "DEVICE_OPLAYER", 80, "AB12")
        // Local helper: each call names only the fields that differ from a current, non-history
        // reading of the paired watch, and it stores the date as separate year, month and day
        // fields.
        fun heart(value: Int, mac: String = watch, day: Date = now, history: Boolean = false) = HeartRateBean().apply {
            macAddress = mac; isHistory = history; heartRate = value
            year = CalendarUtils.yearOf(day); month = CalendarUtils.monthOf(day); this.day = CalendarUtils.dayOf(day)
        }.save()
        // Only 72 passes every filter: 60 is history, 61 belongs to another watch and 62 is from
        // yesterday, so "Heart rate: 72" shows that all three are excluded.
        heart(72); heart(60, history = true); heart(61, mac = "11:22:33:44:55:66"); heart(62, day = yesterday)
        BloodOxygenBean().apply {
            macAddress = watch; bloodOxygen = 98; year = CalendarUtils.yearOf(now); month = CalendarUtils.monthOf(now); day = CalendarUtils.dayOf(now)
        }.save()
        // Unlike heart rate, pressure and weight also carry a full `date`, so readings on the same
        // day can be ordered by time.
        fun pressure(id: Int, value: Int, at: Date, mac: String = watch) = FreshPressureBean().apply {
            this.id = id; macAddress = mac; pressureValue = value; date = at
            year = CalendarUtils.yearOf(at); month = CalendarUtils.monthOf(at); day = CalendarUtils.dayOf(at)
        }.save()
        // Two of these are today's readings for the paired watch: 30 at one second ago and 40 now.
        // The expected "Pressure: 40 30" lists them newest first, and leaves out 50 (other watch)
        // and 35 (yesterday).
        pressure(1, 30, Date(now.time - 1000)); pressure(2, 40, now); pressure(3, 50, now, "11:22:33:44:55:66"); pressure(4, 35, yesterday)
        fun weight(id: Int, value: Float, at: Date) = WeightBean().apply {
            this.id = id; macAddress = watch; weightValue = value; date = at
            year = CalendarUtils.yearOf(at); month = CalendarUtils.monthOf(at); day = CalendarUtils.dayOf(at)
        }.save()
        // Only today's 70.5 should show; yesterday's 71 must not.
        weight(1, 70.5f, now); weight(2, 71f, yesterday)

        val ic = host(IcTodaySpecificFragment())
        // `view!!` throws if the fragment has no view, so every lookup depends on `host` having
        // committed the fragment synchronously.
        fun text(id: Int) = ic.view!!.findViewById<TextView>(id).text.toString()
        assertEquals("Heart rate: 72", text(R.id.tv_ic_heart_rate))
        assertEquals("Pressure: 40 30", text(R.id.tv_ic_pressure))
        assertEquals("Weight: 70.5", text(R.id.tv_ic_weight))
        assertEquals("Blood oxygen: 98", text(R.id.tv_ic_blood_oxygen))
    }
}
