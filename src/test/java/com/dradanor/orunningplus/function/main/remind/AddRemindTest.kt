/*
 * Drives AddRemindActivity by tapping its views and checks both the drawables they show and the
 * one RemindBean kept in Realm, then tests RemindAdapter rows on their own. The act field builds a
 * fresh activity, click taps a view by id, image and background read a view's drawable resource
 * id, and stored returns the saved reminder.
 */
package com.dradanor.orunningplus.function.main.remind

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.remind.listener.ReminderTimeSelectListener
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddRemindTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity built through
     * setup.
     */
    private val act = Robolectric.buildActivity(AddRemindActivity::class.java).setup().get()
    private fun click(id: Int) = act.findViewById<View>(id).performClick()
    /**
     * createdFromResId is the resource id the drawable was loaded from, which lets the test
     * compare it with R.mipmap ids.
     */
    private fun image(id: Int) = shadowOf(act.findViewById<ImageView>(id).drawable).createdFromResId
    private fun background(id: Int) = shadowOf(act.findViewById<View>(id).background).createdFromResId
    /**
     * single() fails when the table holds zero or several reminders, so each read also checks that
     * the taps kept one record.
     */
    private fun stored() = RemindBean().queryAll().single()

    @Test
    fun typeTapSelectsItAndClearsTheOthers() {
        click(R.id.img_add_reminders_wake)
        // Type codes seen here: wake stores 1, eat stores 4.
        assertEquals(1, stored().type)
        click(R.id.img_add_reminders_eat)
        assertEquals(R.mipmap.type_eat_select, image(R.id.img_add_reminders_eat))
        assertEquals(R.mipmap.type_wakeup_default, image(R.id.img_add_reminders_wake))
        assertEquals(4, stored().type)
        // A second tap on the chosen type keeps it chosen: the image, eatSelected and the stored
        // type all stay.
        click(R.id.img_add_reminders_eat)
        assertEquals(R.mipmap.type_eat_select, image(R.id.img_add_reminders_eat))
        assertTrue(act.eatSelected)
        assertEquals(4, stored().type)
    }

    @Test
    fun dayLabelsToggleAndResetClearsThem() {
        click(R.id.tv_reminder_add_repeat_mon)
        click(R.id.tv_reminder_add_repeat_sun)
        // One character per day, Monday first and Sunday last: Monday and Sunday on give 1000001.
        assertEquals("1000001", stored().repeat)
        assertEquals(R.mipmap.reminder_custom_select, background(R.id.tv_reminder_add_repeat_sun))
        click(R.id.tv_reminder_add_repeat_mon)
        assertEquals("0000001", stored().repeat)
        assertEquals(R.mipmap.reminder_custom_unselect, background(R.id.tv_reminder_add_repeat_mon))
        // Reset clears all seven days, and afterwards a day can be chosen again.
        click(R.id.tv_reminder_add_repeat_reset)
        assertEquals("0000000", stored().repeat)
        assertEquals(R.mipmap.reminder_custom_unselect, background(R.id.tv_reminder_add_repeat_sun))
        click(R.id.tv_reminder_add_repeat_sun)
        assertEquals("0000001", stored().repeat)
    }

    @Test
    fun pickedTimeReachesThePresenter() {
        click(R.id.ll_reminder_add_time)
        val picker = ShadowDialog.getLatestDialog() as OptionsPickerView<*>
        // The picker's option indices become the hour and minute, and the label pads them: 7 and
        // 30 show as 07:30.
        picker.setSelectOptions(7, 30)
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(7 to 30, stored().run { startHour to startMinute })
        assertEquals("07:30", act.findViewById<TextView>(R.id.tv_reminder_add_time).text.toString())
        // A listener given a null second argument and a one-item list, called with option 1, is
        // expected to leave the stored 7:30 unchanged.
        ReminderTimeSelectListener(act, null, listOf("05")).onOptionsSelect(1, 0, 0, picker.findViewById(R.id.btnSubmit))
        assertEquals(7 to 30, stored().run { startHour to startMinute })
    }

    @Test
    fun cancelDiscardsTheReminderAndCloses() {
        click(R.id.img_add_reminders_sleep)
        // Cancelling after a type was chosen removes the reminder record and finishes the
        // activity.
        click(R.id.tv_reminder_add_cancel)
        assertTrue(RemindBean().queryAll().isEmpty())
        assertTrue(act.isFinishing)
    }

    @Test
    fun rowsShowRemindersAndReportClicks() {
        RemindBean().apply { type = 2; startHour = 9; startMinute = 5 }.save()
        val adapter = RemindAdapter(RemindBean().queryAll())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        val row = rv.getChildAt(0)
        val switch = row.findViewById<ImageView>(R.id.img_remind_switch)
        assertEquals("09:05", row.findViewById<TextView>(R.id.tv_remind_time).text.toString())
        // Before any listener is set, taps neither report anything nor change the switch image.
        switch.performClick()
        row.performClick()
        assertEquals(R.mipmap.reminder_switch_default, shadowOf(switch.drawable).createdFromResId)
        val reports = mutableListOf<Any>()
        adapter.itemListener = object : RemindAdapter.OnItemClickListener { override fun onItemClick(bean: RemindBean) { reports += bean.type } }
        adapter.switchListener = object : RemindAdapter.OnSwitchChangedListener {
            override fun onSwitchChanged(open: Boolean, bean: RemindBean) { reports += open }
        }
        switch.performClick()
        row.performClick()
        // The switch reports true before the row reports its bean's type, 2, and the switch then
        // shows the selected image.
        assertEquals(listOf(true, 2), reports)
        assertEquals(R.mipmap.reminder_switch_selected, shadowOf(switch.drawable).createdFromResId)
    }
}
