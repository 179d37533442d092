/*
 * Builds a new reminder on a screen that AddRemindPresenter backs. The activity owns the selection
 * flags and the way each type and day looks. Each tap goes to a listener object that is given this
 * activity. The presenter, created in initInfo before initView reads its remind, saves every
 * change at once. The time picker offers zero-padded hours and minutes and starts at the
 * reminder's stored time.
 */
package com.dradanor.orunningplus.function.main.remind

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.remind.listener.*
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder

/** Adds a reminder: its type, repeat days and time; the presenter keeps it. */
class AddRemindActivity : BaseActivity() {
    /**
     * There is one selection flag for each of the six reminder types. clearTypeSelection resets
     * all six, together with their images.
     */
    var wakeSelected = false
    var meetingSelected = false
    var sportSelected = false
    var eatSelected = false
    var medicineSelected = false
    var sleepSelected = false
    /**
     * There is one flag for each repeat day, Monday first. clearRepeatSelection resets all seven,
     * together with their backgrounds.
     */
    var mondaySelected = false
    var tuesdaySelected = false
    var wednesdaySelected = false
    var thursdaySelected = false
    var fridaySelected = false
    var saturdaySelected = false
    var sundaySelected = false
    private lateinit var presenter: AddRemindPresenter
    /**
     * mapOf keeps insertion order, and initView pairs these keys with the type listeners by index,
     * so the order of the two lists must stay the same.
     */
    private val typeImages = mapOf(
        R.id.img_add_reminders_wake to R.mipmap.type_wakeup_default, R.id.img_add_reminders_meeting to R.mipmap.type_meeting_default,
        R.id.img_add_reminders_sport to R.mipmap.type_sport_default, R.id.img_add_reminders_eat to R.mipmap.type_eat_default,
        R.id.img_add_reminders_medicine to R.mipmap.type_medcine_default, R.id.img_add_reminders_sleep to R.mipmap.type_sleep_default)
    /**
     * The days are in Monday-first order, matching the listener list in initView and the repeat
     * indexes 0 to 6 in the presenter.
     */
    private val dayLabels = listOf(R.id.tv_reminder_add_repeat_mon, R.id.tv_reminder_add_repeat_tue, R.id.tv_reminder_add_repeat_wed,
        R.id.tv_reminder_add_repeat_thu, R.id.tv_reminder_add_repeat_fri, R.id.tv_reminder_add_repeat_sat, R.id.tv_reminder_add_repeat_sun)

    fun presenter() = presenter

    override fun getLayoutId() = R.layout.activity_add_remind

    override fun initInfo() {
        presenter = AddRemindPresenter(this)
    }

    override fun initView() {
        initToolbar(getString(R.string.remind_add_title), true)
        val types = listOf(WakeTypeClickListener(this), MeetingTypeClickListener(this), SportTypeClickListener(this),
            EatTypeClickListener(this), MedicineTypeClickListener(this), SleepTypeClickListener(this))
        // Pairs the views with the listeners by position. For example, index 0, the wake image,
        // gets WakeTypeClickListener.
        typeImages.keys.forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener(types[i]) }
        // These are constructor references; each one is called with this activity and the
        // selected-day drawable.
        val days = listOf(::MondayToggleListener, ::TuesdayToggleListener, ::WednesdayToggleListener, ::ThursdayToggleListener,
            ::FridayToggleListener, ::SaturdayToggleListener, ::SundayToggleListener)
        // Each day gets its own listener and its own drawable instance, taken from getDrawable.
        dayLabels.forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener(days[i](this, getDrawable(R.mipmap.reminder_custom_select))) }
        findViewById<View>(R.id.tv_reminder_add_repeat_reset).setOnClickListener(ResetRepeatClickListener(this))
        findViewById<View>(R.id.tv_reminder_add_cancel).setOnClickListener(CancelRemindClickListener(this))
        findViewById<View>(R.id.ll_reminder_add_time).setOnClickListener { showTimePicker() }
        // The time is zero-padded, so startHour 7 and startMinute 5 show as "07:05".
        showTime("%02d".format(presenter.remind.startHour), "%02d".format(presenter.remind.startMinute))
    }

    fun clearTypeSelection() {
        // Puts every type image back to its unselected drawable.
        typeImages.forEach { (id, image) -> findViewById<ImageView>(id).setImageResource(image) }
        wakeSelected = false; meetingSelected = false; sportSelected = false; eatSelected = false; medicineSelected = false; sleepSelected = false
    }

    fun clearRepeatSelection() {
        dayLabels.forEach { findViewById<View>(it).setBackgroundResource(R.mipmap.reminder_custom_unselect) }
        mondaySelected = false; tuesdaySelected = false; wednesdaySelected = false; thursdaySelected = false
        fridaySelected = false; saturdaySelected = false; sundaySelected = false
    }

    fun showTime(hour: String, minute: String) {
        findViewById<TextView>(R.id.tv_reminder_add_time).text = "$hour:$minute"
    }

    private fun showTimePicker() {
        // Index equals value in both lists ("00" to "23" and "00" to "59"), so
        // setSelectOptions(startHour, startMinute) lands on the stored time. For example, hour 7
        // is index 7, "07".
        val hours = (0..23).map { "%02d".format(it) }
        val minutes = (0..59).map { "%02d".format(it) }
        OptionsPickerBuilder(this, ReminderTimeSelectListener(this, hours, minutes))
            .setTitleText(getString(R.string.remind_time))
            .setSelectOptions(presenter.remind.startHour, presenter.remind.startMinute)
            .build<String>().apply { setNPicker(hours, minutes, null) }.show()
    }
}
