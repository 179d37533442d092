/*
 * Lets the user pick the hour and minute of the daily training-plan reminder, turn a reminder
 * switch on or off, and save both to preferences. initView themes the screen, builds the hour and
 * minute lists for a two-column picker, and wires the picker, back, save and switch listeners. The
 * picker callback writes the chosen time into reminderHour and reminderMinute, and the save
 * handler reads those same fields. On save, if the time differs from the stored one, calendar
 * events at the old time are deleted for the 28 days after the training start date. Events at the
 * new time are then added on the weekdays whose bits are set in select_weeks_date, and the new
 * values are persisted.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.config.util.ActionHelper
import app.util.AppLogger
import app.config.util.AppSecurityParams
import app.main.common.util.DarkModeHelper
import app.config.util.PreferenceHelper
import app.main.common.util.ReminderManager
import app.config.util.TimeUtils
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.them.ToolbarTextView
import com.suke.widget.SwitchButton
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PlanSettingRemindersActivity : BaseActivity() {

    var selectedDayIndex: Int = 0
    var planDurationDays: Int = 0
    /**
     * Text shown in tv_time_end; it is rebuilt in initView and again in the picker callback.
     */
    var reminderTimeText: String = "0:0"
    /**
     * Loaded when the activity is constructed, defaulting to 8. The picker overwrites it, and save
     * compares it with the stored value to decide whether to reschedule.
     */
    var reminderHour = PreferenceHelper.getInt("reminder_time_plan_hour", 8)
    /**
     * Minute counterpart of reminderHour, defaulting to 0; it follows the same load, pick and
     * compare path.
     */
    var reminderMinute = PreferenceHelper.getInt("reminder_time_plan_minute", 0)

    /**
     * Starts as a resource id, but initView replaces it with a resolved color int in both
     * branches, so the picker always receives a color value.
     */
    var titleBackgroundColor = R.color.colorPrimary
    var titleTextColor = R.color.white_date_text_color
    /**
     * Read from preferences with a default of true and updated only by the switch listener. It is
     * written back on save whether or not the time changed.
     */
    var timePlanSwitchOn = PreferenceHelper.getBoolean("setting_switch_time_plan", true)

    /**
     * Description text used for the calendar events this screen adds, and one of the four
     * descriptions matched when deleting. initView replaces this default with the text of the
     * selected plan template.
     */
    var planContent: String = OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content)

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_reminders
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    /**
     * Does all of the screen's setup in one pass. Theme colors are applied first, then the picker
     * colors are resolved, because the picker built later in the click listener reads
     * titleBackgroundColor and titleTextColor.
     */
    override fun initView() {
        // Template 0 maps to beginner content 1 and template 1 to beginner content 2. Any other
        // stored value, including an unexpected one, falls through to the competitive content.
        val selectWeekTemplate = PreferenceHelper.getInt("select_weeks_km_goals", 0)
        planContent = if (selectWeekTemplate == 0) {
            OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content1)
        } else if (selectWeekTemplate == 1) {
            OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content2)
        } else {
            OSportApplciation.getContext().resources.getString(R.string.plan_competitive_content1)
        }

        // 获取主题文本颜色
        val textColor = themeColor?.globalTextColor
        // Theme coloring of the toolbar, text and reminder panel runs only when the theme defines
        // a global text color; otherwise the layout's own colors stay.
        if (textColor != null) {
            val isDarkMode = DarkModeHelper.getInstance().isDarkMode()
            // The toolbar is left uncolored only for the white theme in dark mode; every other
            // combination gets the theme's toolbar background and title color.
            if (!(themeColor?.themeName == "white" && isDarkMode)) {
                // toolbar 的主题色处理
                val navBackColor = themeColor?.navBackColor
                // An empty or missing navBackColor falls back to white. A non-empty value must be
                // a string Color.parseColor accepts, such as "#RRGGBB", or that call throws
                // IllegalArgumentException.
                findViewById<RelativeLayout>(R.id.toolbar).setBackgroundColor(
                    if (navBackColor == "" || TextUtils.isEmpty(navBackColor)) getColor(R.color.white) else Color.parseColor(navBackColor)
                )
                val globalTextColor = themeColor?.globalTextColor
                findViewById<ToolbarTextView>(R.id.toolbar_title).setTextColor(
                    if (globalTextColor == "" || TextUtils.isEmpty(globalTextColor)) getColor(R.color.white) else Color.parseColor(globalTextColor)
                )
            }

            // 适配字体颜色
            val ttvSave = findViewById<ToolbarTextView>(R.id.ttv_save)
            ttvSave.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))

            val timePlanSettingTypeTextView = findViewById<ThemeTextView>(R.id.tv_time_plan_setting_type)
            timePlanSettingTypeTextView.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))

            val timePlanSettingType3TextView = findViewById<ThemeTextView>(R.id.tv_time_plan_setting_type3)
            timePlanSettingType3TextView.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))

            val tvTimeEnd = findViewById<ThemeTextView>(R.id.tv_time_end)
            tvTimeEnd.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))

            // 修改提醒设置区域的背景
            val backgroundColorList = backGroundColorLists
            // Exactly two theme colors give a left-to-right gradient from the first color to the
            // second. Any other list size uses only the first entry as a solid color.
            if (backgroundColorList != null && backgroundColorList.size == 2) {
                val silkBackDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        AppSecurityParams.parseColor(backgroundColorList[0]),
                        AppSecurityParams.parseColor(backgroundColorList[1])
                    )
                )
                findViewById<LinearLayout>(R.id.ll_remind_set).background = silkBackDrawable
            } else {
                findViewById<LinearLayout>(R.id.ll_remind_set).setBackgroundColor(
                    AppSecurityParams.parseColor(backgroundColorList?.get(0))
                )
            }
        }

        // 修改返回按钮图标颜色
        val navImageColor = themeColor?.navImageColor
        // The back icon is tinted only outside the white theme, with an empty color string falling
        // back to white; the same Color.parseColor format rule applies.
        if (navImageColor != null && themeColor?.themeName != "white") {
            findViewById<ImageView>(R.id.iv_back).setColorFilter(
                if (navImageColor == "" || TextUtils.isEmpty(navImageColor)) getColor(R.color.white) else Color.parseColor(navImageColor)
            )
        }

        // Resolves the picker's background and title colors. Without a theme text color, the app's
        // primary color and date-text color are used instead.
        if (themeColor?.globalTextColor != null) {
            val homeCellBackColor = themeColor?.homeCellBackColor
            titleBackgroundColor =
                if (homeCellBackColor == "" || TextUtils.isEmpty(homeCellBackColor)) getColor(R.color.white) else Color.parseColor(homeCellBackColor)
            val globalTextColor = themeColor?.globalTextColor
            titleTextColor =
                if (globalTextColor != "" || !TextUtils.isEmpty(globalTextColor)) Color.parseColor(globalTextColor) else getColor(R.color.white)
        } else {
            titleBackgroundColor = ContextCompat.getColor(this, R.color.colorPrimary)
            titleTextColor = ContextCompat.getColor(this, R.color.white_date_text_color)
        }

        // Hour labels for the picker's first column; each index equals the hour, so index 7 holds
        // "07".
        val lastItem = ArrayList<String>()
        // Minute labels for the second column. One loop over 0..59 fills both lists, giving 60
        // minute entries and, through the i < 24 check, 24 hour entries.
        val secondItem = ArrayList<String>()
        // 分
        var i = 0
        while (i <= 59) {
            var str = "$i"
            // Pads single digits with a zero so every label has two characters: 5 becomes "05" and
            // 12 stays "12".
            if (i <= 9) {
                str = "0$i"
            }
            secondItem.add(str)
            // 时
            if (i < 24) {
                var strHour = "$i"
                if (i <= 9) {
                    strHour = "0$i"
                }
                lastItem.add(strHour)
            }
            i++
        }

        // Captured once here, so the picker preselects the time loaded when the screen opened,
        // even after a different time was picked during this visit.
        val selectedHour = reminderHour
        val selectedMinute = reminderMinute
        val hourUnit = getString(R.string.time_unit_h)
        val minuteUnit = getString(R.string.minuteshort)
        // The first display uses unpadded numbers, so a stored 8:00 reads "8 h 0 min" with the
        // unit strings. After a pick the labels are padded, e.g. "08 h 05 min".
        reminderTimeText =
            "$reminderHour " + hourUnit + " $reminderMinute " + minuteUnit
        findViewById<ThemeTextView>(R.id.tv_time_end).text =reminderTimeText
        // 修改提醒时间
        findViewById<RelativeLayout>(R.id.rl_reminder_set_end).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                getString(R.string.time_unit_h)
                getString(R.string.minuteshort)
                // options1 is the hour index and options2 the minute index. Because each label
                // list is indexed by its own value, the indices are stored directly as the hour
                // and minute.
                val pvOptions = OptionsPickerBuilder(this@PlanSettingRemindersActivity) { options1, options2, _, _ ->
                    // 保存所选的提醒时间并刷新显示
                    reminderHour = options1
                    reminderMinute = options2
                    reminderTimeText = lastItem[options1] + " " + hourUnit + " " + secondItem[options2] + " " + minuteUnit
                    findViewById<ThemeTextView>(R.id.tv_time_end).text = reminderTimeText
                }.setTitleColor(titleTextColor)
                    .setSubmitColor(iconColor)
                    .setCancelColor(iconColor)
                    .setTitleText(getString(R.string.plan_reminder_time))
                    .setSubmitText(getString(R.string.ok))
                    .setCancelText(getString(R.string.button_cancel))
                    .setSelectOptions(selectedHour, selectedMinute)
                    .setLabels(hourUnit, minuteUnit, null)
                    .isCenterLabel(true)
                    .setTextColorCenter(iconColor).setDecorView(
                        window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    ).setTitleBgColor(titleBackgroundColor)
                    .setBgColor(titleBackgroundColor)
                    .build<String>()
                // Passing null as the third list leaves the picker with two columns, hours and
                // minutes.
                pvOptions.setPicker(lastItem, secondItem, null) // 二级选择器
                pvOptions.show()
            }
        })

        // Going back finishes without writing preferences, so a picked time or switch change is
        // discarded.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<ToolbarTextView>(R.id.ttv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Calendar events are rescheduled only when the picked time differs from the
                // stored one; a switch change alone leaves them alone. The stored values are still
                // the old time here, because they are overwritten only after this block.
                if (PreferenceHelper.getInt("reminder_time_plan_hour", 8) != reminderHour || PreferenceHelper.getInt("reminder_time_plan_minute", 0) != reminderMinute) {
                    // 提醒时间发生变化，重新设置日历提醒
                    val selectWeeksDate = PreferenceHelper.getInt("select_weeks_date", 0)

                    // Bit n of select_weeks_date marks weekday n, with 0 for Sunday and 6 for
                    // Saturday. For example, a stored 34 (binary 0100010) selects Monday and
                    // Friday.
                    val isSundaySelected = isWeekdaySelected(0, selectWeeksDate)
                    val isMondaySelected = isWeekdaySelected(1, selectWeeksDate)
                    val isTuesdaySelected = isWeekdaySelected(2, selectWeeksDate)
                    val isWednesdaySelected = isWeekdaySelected(3, selectWeeksDate)
                    val isThursdaySelected = isWeekdaySelected(4, selectWeeksDate)
                    val isFridaySelected = isWeekdaySelected(5, selectWeeksDate)
                    val isSaturdaySelected = isWeekdaySelected(6, selectWeeksDate)

                    // 星期天   Calendar.SUNDAY = 1
                    // 星期一   Calendar.MONDAY = 2
                    // 星期二   Calendar.TUESDAY = 3
                    // 星期三   Calendar.WEDNESDAY = 4
                    // 星期四   Calendar.THURSDAY = 5
                    // 星期五   Calendar.FRIDAY = 6
                    // 星期六   Calendar.SATURDAY = 7
                    var c: Calendar = Calendar.getInstance()
                    val cc: Calendar = Calendar.getInstance()

                    // The reminder window is anchored on the stored training start time, which
                    // defaults to 0L when none is saved.
                    c.time = TimeUtils.timestampToDate(PreferenceHelper.getLong("training_start_time", 0L))
                    AppLogger.log("输出getSecondTimestampTwo=" + PreferenceHelper.getLong("training_start_time", 0L) + "+" + Date().time)
                    cc.time = c.time
                    cc.add(Calendar.DATE, 28)

                    val c2 = Calendar.getInstance()
                    // c2 is midnight of the start day plus the old stored hour and minute. A
                    // stored 8:30 gives the start day at 08:30, the time at which existing events
                    // were added.
                    c2.time = TimeUtils.getStartOfDay(c.time)

                    val hour = PreferenceHelper.getInt("reminder_time_plan_hour", 8)
                    c2.add(Calendar.HOUR, hour)

                    val minute = PreferenceHelper.getInt("reminder_time_plan_minute", 0)
                    c2.add(Calendar.MINUTE, minute)

                    AppLogger.log("输出day22==\$+" + isTuesdaySelected + "++" + isWednesdaySelected + "+" + isFridaySelected + "+" + isThursdaySelected + "+" + isSaturdaySelected + "+" + isMondaySelected + "+" + isSundaySelected)

                    // 删除之后 28 天内各计划内容对应的已有提醒
                    for (day2 in 0..27) {
                        c2.add(Calendar.DAY_OF_MONTH, 1)
                        run {
                            // Deletes by title, description and start time for the current
                            // planContent and for all three template descriptions. This clears
                            // events left from whichever template was active when they were added.
                            ReminderManager.getInstance().deleteCalendarEvent(this@PlanSettingRemindersActivity, ActionHelper.getString(R.string.plan_running_day), planContent, c2.timeInMillis) { }
                            ReminderManager.getInstance().deleteCalendarEvent(this@PlanSettingRemindersActivity, ActionHelper.getString(R.string.plan_running_day), ActionHelper.getString(R.string.plan_competitive_content1), c2.timeInMillis) { }
                            ReminderManager.getInstance().deleteCalendarEvent(this@PlanSettingRemindersActivity, ActionHelper.getString(R.string.plan_running_day), ActionHelper.getString(R.string.plan_beginner_content2), c2.timeInMillis) { }
                            ReminderManager.getInstance().deleteCalendarEvent(this@PlanSettingRemindersActivity, ActionHelper.getString(R.string.plan_running_day), ActionHelper.getString(R.string.plan_beginner_content1), c2.timeInMillis) { }
                        }
                    }


                    // The same seven bits as above, read again under new names. nowFirstDayOfWeek2
                    // is Sunday (bit 0), nowFirstDayOfWeek3 through nowFirstDayOfWeek7 are Monday
                    // through Friday (bits 1 to 5), and nowFirstDayOfWeek1 is Saturday (bit 6).
                    val nowFirstDayOfWeek2 = isWeekdaySelected(0, selectWeeksDate)
                    val nowFirstDayOfWeek3 = isWeekdaySelected(1, selectWeeksDate)
                    val nowFirstDayOfWeek4 = isWeekdaySelected(2, selectWeeksDate)
                    val nowFirstDayOfWeek5 = isWeekdaySelected(3, selectWeeksDate)
                    val nowFirstDayOfWeek6 = isWeekdaySelected(4, selectWeeksDate)
                    val nowFirstDayOfWeek7 = isWeekdaySelected(5, selectWeeksDate)
                    val nowFirstDayOfWeek1 = isWeekdaySelected(6, selectWeeksDate)


                    // This is a second, independent calendar for the add pass. It starts from the
                    // same day as the delete pass, at the newly picked time, so added events fall on
                    // dates the deletions covered.
                    val c_1: Calendar = Calendar.getInstance()
                    val cc_1: Calendar = Calendar.getInstance()

                    c_1.time = TimeUtils.timestampToDate(PreferenceHelper.getLong("training_start_time", 0L))
                    cc_1.time = c_1.time
                    cc_1.add(Calendar.DATE, 28)

                    val c2_1 = Calendar.getInstance()
                    // Starts from the same midnight as the delete pass, but the hour and minute
                    // added below are the newly picked ones.
                    c2_1.time = TimeUtils.getStartOfDay(c_1.time)

                    val hour_1 = reminderHour
                    c2_1.add(Calendar.HOUR, hour_1)

                    val minute_1 = reminderMinute
                    c2_1.add(Calendar.MINUTE, minute_1)

                    AppLogger.log("输出day22==\$+" + nowFirstDayOfWeek4 + "++" + nowFirstDayOfWeek5 + "+" + nowFirstDayOfWeek7 + "+" + nowFirstDayOfWeek6 + "+" + nowFirstDayOfWeek1 + "+" + nowFirstDayOfWeek3 + "+" + nowFirstDayOfWeek2)

                    c = Calendar.getInstance()
                    c.time = TimeUtils.timestampToDate(PreferenceHelper.getLong("training_start_time", 0L))
                    c.firstDayOfWeek = Calendar.MONDAY
                    // Calendar.DAY_OF_WEEK always yields 1 (Sunday) to 7 (Saturday), whatever
                    // firstDayOfWeek is set to, so day2 ranges from 20 to 26. For example, a
                    // Wednesday start (4) gives 23, and the loop then runs 24 times over start+1
                    // to start+24.
                    val day2 = 28 - 1 - c.get(Calendar.DAY_OF_WEEK)

                    // 按所选的星期重新添加提醒
                    for (i in 0..day2) {

                        // Advancing before the check makes the first candidate the day after the
                        // start date, which matches the first day of the delete pass.
                        c2_1.add(Calendar.DAY_OF_MONTH, 1)

                        val day = c2_1.get(Calendar.DAY_OF_WEEK)

                        var nowFirstDayOfWeek = day
                        // time_format_week selects the day numbering. Mode 0 shifts DAY_OF_WEEK up
                        // by one, giving Sunday 2 through Saturday 8; modes 1, 2 and any other
                        // value keep Sunday 1 through Saturday 7.
                        if (PreferenceHelper.getInt("time_format_week", 2) == 0) {
                            c2_1.firstDayOfWeek = Calendar.SUNDAY
                            nowFirstDayOfWeek = c2_1.get(Calendar.DAY_OF_WEEK) + 1

                        } else if (PreferenceHelper.getInt("time_format_week", 2) == 1) {
                            nowFirstDayOfWeek = c2_1.get(Calendar.DAY_OF_WEEK)

                        } else {
                            nowFirstDayOfWeek = c2_1.get(Calendar.DAY_OF_WEEK)

                        }



                        // Mode 0 pairs each bit with its shifted number: Sunday 2, Monday 3 and so
                        // on through Friday 7, with Saturday matched at 8.
                        if (PreferenceHelper.getInt("time_format_week", 2) == 0) {
                            if (nowFirstDayOfWeek2 && nowFirstDayOfWeek == 2) {
                                // Each event starts at the reminder time and ends 5 × 60 × 1000 =
                                // 300000 ms, five minutes, later.
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek1 && nowFirstDayOfWeek == 8) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek3 && nowFirstDayOfWeek == 3) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek4 && nowFirstDayOfWeek == 4) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek5 && nowFirstDayOfWeek == 5) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek6 && nowFirstDayOfWeek == 6) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek7 && nowFirstDayOfWeek == 7) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                        }

                        // Mode 1 pairs each bit with the plain Calendar number: Sunday 1, Monday 2
                        // and so on through Friday 6, with Saturday 7.
                        if (PreferenceHelper.getInt("time_format_week", 2) == 1) {
                            if (nowFirstDayOfWeek2 && nowFirstDayOfWeek == 1) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek1 && nowFirstDayOfWeek == 7) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek3 && nowFirstDayOfWeek == 2) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek4 && nowFirstDayOfWeek == 3) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek5 && nowFirstDayOfWeek == 4) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek6 && nowFirstDayOfWeek == 5) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek7 && nowFirstDayOfWeek == 6) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                        }

                        // Mode 2 uses the same pairing as mode 1. A stored value outside 0–2
                        // matches none of the three blocks, so no event is added for any day.
                        if (PreferenceHelper.getInt("time_format_week", 2) == 2) {
                            if (nowFirstDayOfWeek2 && nowFirstDayOfWeek == 1) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek1 && nowFirstDayOfWeek == 7) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek3 && nowFirstDayOfWeek == 2) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek4 && nowFirstDayOfWeek == 3) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek5 && nowFirstDayOfWeek == 4) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek6 && nowFirstDayOfWeek == 5) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (nowFirstDayOfWeek7 && nowFirstDayOfWeek == 6) {
                                ReminderManager.getInstance().addCalendarEvent(this@PlanSettingRemindersActivity, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, c2_1.timeInMillis, c2_1.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                        }

                    }
                }
                // These writes happen after the calendar work. Saving them earlier would make the
                // comparison above see the new time as the stored one and skip the delete pass.
                PreferenceHelper.put("setting_switch_time_plan", timePlanSwitchOn)
                PreferenceHelper.put("reminder_time_plan_hour", reminderHour)
                PreferenceHelper.put("reminder_time_plan_minute", reminderMinute)

                finish()
            }
        })

        val timePlanSetting =
            object : SwitchButton.OnCheckedChangeListener {

                override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                    timePlanSwitchOn = isChecked
                }
            }

        // The initial state comes from preferences. The listener attached next records later
        // toggles in timePlanSwitchOn, which reaches preferences only when save is tapped.
        findViewById<SwitchButton>(R.id.tb_time_setting_switch).isChecked = timePlanSwitchOn
        findViewById<SwitchButton>(R.id.tb_time_setting_switch).setOnCheckedChangeListener(timePlanSetting)
    }

    /**
     * 检查指定的星期是否选中
     * @param dayOfWeek 星期几（0表示周日，1表示周一，...，6表示周六）
     * @param packedData 存储的“7”位数据类型
     * @return 如果指定的星期选中则返回true，否则返回false
     */
    fun isWeekdaySelected(dayOfWeek: Int, packedData: Int): Boolean {
        // Shifts the wanted bit down to position 0 and masks it. With packedData 34 and dayOfWeek
        // 5, 34 shr 5 = 1 and 1 and 1 = 1, giving true. With dayOfWeek 2, 34 shr 2 = 8 and 8 and 1
        // = 0, giving false.
        val bit = (packedData shr dayOfWeek) and 1
        return bit == 1
    }

    override fun onClick(v: View) {
    }
}
