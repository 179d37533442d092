/*
 * Tests the AppHelper routines around stored data. These cover preference dates, Realm query
 * filters for one watch and day, SQL run on a greenDAO database, theme and remind beans, the
 * remote setting and Google Fit data sets. Most tests build inputs in memory, call a single helper
 * and compare the fields it set.
 */
package app.helper

import android.database.sqlite.SQLiteDatabase
import app.common.time.CalendarUtils
import app.config.util.PreferenceHelper
import app.config.util.TimeUtils
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.PlanDayItemBean
import com.dradanor.orunningplus.bean.RemindBean
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.data.zza
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.save
import io.realm.RealmList
import org.greenrobot.greendao.database.StandardDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

/** Plan dates, Realm filters, SQL, the theme bean, remote config and perf cache, Google Fit, bean setters. */
@RunWith(RobolectricTestRunner::class)
class AppHelperStoreTest {
    @Test
    fun readsTheStoredStartDateAndSetsThePlanMonth() {
        PreferenceHelper.putLong("training_start_time", 1_700_000_000_000L)
        // A millisecond value saved under training_start_time must come back as the same Date. The
        // 0L is the value to use when nothing is stored.
        assertEquals(Date(1_700_000_000_000L), AppHelper.parseStoredDate(PreferenceHelper, "training_start_time", 0L, TimeUtils))
        val day = PlanDayItemBean()
        val at = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9) }
        AppHelper.setPlanMonth(at, TimeUtils, day)
        // The date is set to March, whose Calendar month index is 2, and the bean must get month
        // 3.
        assertEquals(3, day.month)
    }

    @Test
    fun filtersTheDaysReadingsOfThePairedWatch() {
        val watch = "AA:BB:CC:DD:EE:FF"
        KCTBluetoothManager.getInstance().pair("SW1371H", watch, "DEVICE_OPLAYER", 80, "AB12")
        val now = Date()
        fun heart(value: Int, mac: String = watch, at: Date = now) = HeartRateBean().apply {
            macAddress = mac; heartRate = value; year = CalendarUtils.yearOf(at); month = CalendarUtils.monthOf(at); day = CalendarUtils.dayOf(at)
        }.save()
        // Three readings are saved. 72 is today from the paired watch, 61 comes from another watch
        // and 62 is 40 days old. Only 72 may pass the filters.
        heart(72); heart(61, mac = "11:22:33:44:55:66"); heart(62, at = Date(now.time - 40L * 24 * 3600_000))
        val found = HeartRateBean().query {
            AppHelper.putBleAddress(this, "macAddress"); AppHelper.putDateMonth(TimeUtils, now, this, "year")
            AppHelper.putDateSeconds(TimeUtils, now, this, "month"); AppHelper.putDateOffset(TimeUtils, now, this, "day")
        }
        assertEquals(listOf(72), found.map { it.heartRate })
    }

    @Test
    fun runsTheBuiltSqlOnTheDatabase() {
        // SQLiteDatabase.create(null) opens an in-memory database, so each run starts empty.
        val db = StandardDatabase(SQLiteDatabase.create(null))
        // The three pieces join into "CREATE TABLE plan (day INTEGER)".
        AppHelper.execSqlConcat("CREATE TABLE plan (", "day INTEGER", ")", db)
        AppHelper.appendAndExecSql(StringBuilder("INSERT INTO plan VALUES "), "(3),", "(4)", db)
        // The two inserted rows, 3 and 4, sum to 7.
        db.rawQuery("SELECT sum(day) FROM plan", null).use { it.moveToFirst(); assertEquals(7, it.getInt(0)) }
    }

    @Test
    fun fillsTheThemeBeanByPosition() {
        val bean = DataColorBean()
        // The list and the three colours are assigned by position: background list, gray text,
        // global text, then cell background.
        AppHelper.applyColorTheme(bean, RealmList<String>().apply { add("#111111") }, "#222222", "#333333", "#444444")
        assertEquals(listOf(listOf("#111111"), "#222222", "#333333", "#444444"), bean.run { listOf(backGroundColorLists, grayTextColor, globalTextColor, homeCellBackColor) })
    }

    @Test
    fun readsTheRemoteSetting() =
        assertEquals("0", AppHelper.getSettingString(OSportApplciation.Companion, "custom_watchface_status", "setting"))

    @Test
    fun buildsTheFitDataSetOnlyWithAType() {
        val type = DataType("com.google.step_count.delta")
        // The first call has a data type and must produce a set whose source carries it. The
        // second passes null with the flag false and must throw IllegalStateException.
        val set = AppHelper.createDataSet(true, "Must set data type", true, "Must set data source type", type, 0, Device("KCT", "SW1371H", "1"), zza("app"), "steps")
        assertEquals(type, set.dataSource.dataType)
        assertThrows(IllegalStateException::class.java) { AppHelper.createDataSet(false, "Must set data type", true, "", null, 0, null, null, "") }
    }

    @Test
    fun setsTheRemindTypeAndAddsEntries() {
        val remind = RemindBean().also { AppHelper.setRemindType(it, 3) }
        assertEquals(3, remind.type)
        val entries = ArrayList<Any>()
        AppHelper.addEntry(4, entries)
        // addEntry(4, …) must place, as the first element, an object whose index is 4.
        assertEquals(4, (entries[0] as b.v.a.b.n.e).index)
    }
}
