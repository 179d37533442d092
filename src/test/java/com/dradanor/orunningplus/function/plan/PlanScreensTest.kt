/*
 * Exercises the training-plan day, reminder and share screens against a real calendar provider,
 * Realm beans, preferences and EventBus, with native graphics so bitmap pixels can be read. setUp
 * registers CalendarProvider and sets the training start to a Monday at 10:00, which some tests
 * overwrite. at builds local times within one month, planEvents reads the events titled with the
 * running-day string back as description and start pairs, addEvent writes events through
 * ReminderManager, cell picks a choice by position from rows of five, and picture writes a
 * solid-colour PNG into the app's files folder.
 */
package com.dradanor.orunningplus.function.plan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.config.util.PreferenceHelper
import app.main.common.util.ReminderManager
import com.android.providers.calendar.CalendarProvider
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView
import com.vicpin.krealmextensions.save
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanScreensTest {
    /**
     * Its contentResolver reaches the CalendarProvider registered in setUp.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val posted = mutableListOf<String>()

    /**
     * Collects String events while the test is registered with EventBus.
     */
    @Subscribe fun onEvent(event: String) { posted += event }

    /**
     * clear() zeroes the seconds and milliseconds, so results equal the stored event starts
     * exactly; only day, hour and minute vary, in the default time zone.
     */
    private fun at(day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, day, hour, minute) }.timeInMillis

    /** The plan's events in the phone's calendar, as (description, start). */
    private fun planEvents() = app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.DESCRIPTION, Events.DTSTART),
        "${Events.TITLE}=?", arrayOf(app.getString(R.string.plan_running_day)), null)!!
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) to c.getLong(1) }.toSet() }

    /**
     * Each event lasts 300_000 ms, five minutes, and is added from an activity that is built but
     * not set up.
     */
    private fun addEvent(title: String, description: String, start: Long) =
        ReminderManager.getInstance().addCalendarEvent(Robolectric.buildActivity(Activity::class.java).get(), title, description, start, start + 300_000, 0) {}

    private inline fun <reified A : Activity> start(): A = Robolectric.buildActivity(A::class.java).setup().get()

    /**
     * Cells come five to a row, so position 3 is row 0, cell 3, and position 7 would be row 1,
     * cell 2.
     */
    private fun cell(a: Activity, list: Int, position: Int) =
        (a.findViewById<ViewGroup>(list).getChildAt(position / 5) as ViewGroup).getChildAt(position % 5)

    /**
     * Reads the top-left pixel; the cast fails if the image holds no bitmap drawable.
     */
    private fun pixel(a: Activity, id: Int) = (a.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    /**
     * A 20 by 20 ARGB_8888 bitmap in one colour, saved as PNG under filesDir.
     */
    private fun picture(name: String, color: Int) = File(app.filesDir, name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        PreferenceHelper.put("training_start_time", at(4, 10, 0)) // a Monday
    }

    @Test
    fun trainingDaysAreStoredAndPutInThePhoneCalendarOnTheirWeekdays() {
        EventBus.getDefault().register(this)
        // A stale plan event and an unrelated one at the same time; the expected set leaves out
        // the first, and the Dentist event must survive.
        addEvent(app.getString(R.string.plan_running_day), app.getString(R.string.plan_competitive_content1), at(7, 8, 0))
        addEvent("Dentist", "check-up", at(7, 8, 0))
        val content = app.getString(R.string.plan_beginner_content1)
        // Mondays and Wednesdays from the day after the start; the same days whatever the week format.
        val expected = listOf(6, 11, 13, 18, 20, 25, 27).map { content to at(it, 8, 0) }.toSet()
        // Each pass opens a new screen with the same taps and must leave the same event set,
        // posting event_initialize once.
        for (format in listOf(2, 0, 1)) {
            PreferenceHelper.put("time_format_week", format)
            val days = start<PlanSettingChangeDaysActivity>()
            val (mon, wed, fri) = listOf(R.id.tv_reminder_add_repeat_mon, R.id.tv_reminder_add_repeat_wed, R.id.tv_reminder_add_repeat_fri).map { days.findViewById<View>(it) }
            // Friday is tapped twice, so it ends unselected while Monday and Wednesday share one
            // selected background.
            listOf(mon, wed, fri, fri).forEach { it.performClick() }
            assertSame(mon.background, wed.background)
            assertNotSame(mon.background, fri.background)
            days.findViewById<View>(R.id.ll_plan_created).performClick()
            // The stored mask sets one bit per chosen day: 2 for Monday plus 8 for Wednesday gives
            // 10.
            assertEquals(2 or 8, PreferenceHelper.getInt("select_weeks_date", 0))
            assertEquals(expected, planEvents())
            assertTrue(days.isFinishing)
        }
        assertEquals(listOf("event_initialize", "event_initialize", "event_initialize"), posted)
        assertEquals(1, app.contentResolver.query(Events.CONTENT_URI, null, "${Events.TITLE}='Dentist'", null, null)!!.use { it.count })
        EventBus.getDefault().unregister(this)

        // A fresh screen starts with no day chosen, so creating shows the cant_null toast and the
        // screen stays open.
        val none = start<PlanSettingChangeDaysActivity>()
        none.findViewById<View>(R.id.ll_plan_created).performClick()
        assertEquals(app.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast())
        assertFalse(none.isFinishing)
    }

    private fun pickTime(a: Activity, hour: Int, minute: Int) {
        // The switch is tapped once before picking, which the save test expects to store false.
        a.findViewById<View>(R.id.tb_time_setting_switch).performClick()
        a.findViewById<View>(R.id.rl_reminder_set_end).performClick()
        val picker = ShadowDialog.getLatestDialog() as OptionsPickerView<*>
        picker.setSelectOptions(hour, minute)
        picker.findViewById<View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun planReminderSaveStoresTheSwitchAndTimeAndMovesTheCalendarEvents() {
        // Only globalTextColor is checked below: the save label takes 0xFF102030.
        DataColorBean().apply {
            themeName = "ocean"; globalTextColor = "#FF102030"; navBackColor = "#FF0D47A1"; navImageColor = "#FFFFFFFF"
            homeCellBackColor = "#FFE3F2FD"; setBackGroundColorLists(RealmList<String>().apply { add("#FF0D47A1"); add("#FF42A5F5") })
        }.save()
        PreferenceHelper.put("select_weeks_date", 2 or 8 or 64) // Monday, Wednesday, Saturday
        PreferenceHelper.put("select_weeks_km_goals", 1)
        val content = app.getString(R.string.plan_beginner_content2)
        // Eleven events on the Mondays, Wednesdays and Saturdays from day 6 to day 30 at 8:00;
        // saving is expected to move each to 9:30, keeping its description.
        val days = listOf(6, 9, 11, 13, 16, 18, 20, 23, 25, 27, 30)
        days.forEach { addEvent(app.getString(R.string.plan_running_day), content, at(it, 8, 0)) }
        val reminders = start<PlanSettingRemindersActivity>()
        assertEquals(0xFF102030.toInt(), reminders.findViewById<TextView>(R.id.ttv_save).currentTextColor)
        pickTime(reminders, 9, 30)
        assertEquals("09 h 30 min", reminders.findViewById<TextView>(R.id.tv_time_end).text.toString())
        reminders.findViewById<View>(R.id.ttv_save).performClick()
        // The default passed is the opposite of the expected value, so the check needs a written
        // false.
        assertFalse(PreferenceHelper.getBoolean("setting_switch_time_plan", true))
        assertEquals(9 to 30, PreferenceHelper.getInt("reminder_time_plan_hour", 8) to PreferenceHelper.getInt("reminder_time_plan_minute", 0))
        assertEquals(days.map { content to at(it, 9, 30) }.toSet(), planEvents())
        assertTrue(reminders.isFinishing)
    }

    @Test
    fun planReminderBackDiscardsTheChanges() {
        val reminders = start<PlanSettingRemindersActivity>()
        pickTime(reminders, 9, 30)
        reminders.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(reminders.isFinishing)
        // Back writes nothing: both reads return the defaults passed.
        assertTrue(PreferenceHelper.getBoolean("setting_switch_time_plan", true))
        assertEquals(8, PreferenceHelper.getInt("reminder_time_plan_hour", 8))
    }

    @Test
    fun shareCardShowsTheUserThePlanAndTheSportTotals() {
        UserInfo().apply { name = "Ana"; iconPath = picture("me.png", Color.MAGENTA).path }.save()
        PreferenceHelper.put("training_start_time", at(6, 10, 0)) // a Wednesday: the records count up to 25 March, 10:00
        PreferenceHelper.put("select_weeks_km_goals", 2)
        // Records on days 10 and 24 fall before the cut-off and day 26 after it, so distance is
        // 3.5 + 6.5 = 10.00, calories 100.5 + 49.5 = 150.0, and time 1800 + 1950 = 3750 s shows as
        // 62, the 62.5 minutes cut to a whole number.
        SportBean(java.util.Date(at(10, 7, 0)), 1800, 3.5f, 100.5f).save()
        SportBean(java.util.Date(at(24, 7, 0)), 1950, 6.5f, 49.5f).save()
        SportBean(java.util.Date(at(26, 7, 0)), 600, 20f, 300f).save()
        DataColorBean().apply { themeName = "ocean"; globalTextColor = "#FF102030" }.save() // a theme without nav colours
        val card = start<PlanShareActivity>()
        // Without nav colours in the theme the toolbar is expected white.
        assertEquals(Color.WHITE, (card.findViewById<View>(R.id.toolbar).background as ColorDrawable).color)
        val text = { id: Int -> card.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Ana", app.getString(R.string.plan_competitive_content1), "4/24", "10.00", "62", "150.0"),
            listOf(R.id.user_name_tv, R.id.tv_plan_content, R.id.tv_plan_share_date, R.id.distance_num_tv, R.id.total_time_num_tv, R.id.calorie_num_tv).map(text))
        // The user picture loads asynchronously: poll up to 100 times, sleeping 20 ms and running
        // the main looper each time.
        repeat(100) { if (pixel(card, R.id.sport_user_image) != Color.MAGENTA) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertEquals(Color.MAGENTA, pixel(card, R.id.sport_user_image))
        PreferenceHelper.put("training_start_time", at(10, 10, 0)) // a Sunday of the same week: the same records count
        assertEquals("10.00", start<PlanShareActivity>().findViewById<TextView>(R.id.distance_num_tv).text.toString())

        PreferenceHelper.put("CURR_UNIT", 1)
        // Unit 1 shows the same 10 km as 6.21, the distance in miles.
        assertEquals("6.21", start<PlanShareActivity>().findViewById<TextView>(R.id.distance_num_tv).text.toString())
    }

    @Test
    fun shareCardChoicesChangeTheCardAndTheShareButtonSharesItsPicture() {
        val card = start<PlanShareActivity>()
        cell(card, R.id.rv_share_bg_select, 3).performClick()
        assertEquals(Color.rgb(253, 216, 53), pixel(card, R.id.share_bg_iv)) // share_bg3
        cell(card, R.id.rv_data_color_select, 1).performClick()
        assertEquals(Color.BLACK, card.findViewById<TextView>(R.id.user_name_tv).currentTextColor)

        // Background cell 0 asks for an album picture with request code 188; the result's file URI
        // of a cyan PNG becomes the card background.
        cell(card, R.id.rv_share_bg_select, 0).performClick()
        val pick = shadowOf(card).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to 188, pick.intent.action to pick.requestCode)
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("album.png", Color.CYAN))))
        assertEquals(Color.CYAN, pixel(card, R.id.share_bg_iv))

        card.findViewById<View>(R.id.iv_right).performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        val send = shadowOf(card).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream is read back through the content resolver; its width equal to
        // share_layout's and its cyan pixel show the card itself was captured with its chosen
        // background.
        val shot = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(card.findViewById<View>(R.id.share_layout).width, shot.width)
        assertEquals(Color.CYAN, shot.getPixel(1, 1))
    }
}
