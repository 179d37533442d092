/*
 * Lets the user pick the weekdays of a training plan and turns that choice into calendar
 * reminders. initView colours the screen from the shared theme values. It then wires seven weekday
 * buttons, each of which flips a boolean field and swaps its background between a shared tinted
 * select drawable and the unselect image. The create button packs those flags into a seven-bit
 * mask, saves it under select_weeks_date and posts event_initialize on EventBus. It then deletes
 * plan reminders for the 28 days after training_start_time, adds new ones on the chosen weekdays
 * and closes the screen. An empty selection only shows a toast.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import app.config.util.AppSecurityParams
import app.config.util.SessionManager
import app.main.common.util.ReminderManager
import app.config.util.TimeUtils
import app.config.util.PreferenceHelper
import app.util.AppLogger
import app.config.util.ActionHelper

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity

import kotlinx.android.synthetic.main.activity_plan_change_days.*

import org.greenrobot.eventbus.EventBus

import java.util.Calendar

class PlanSettingChangeDaysActivity : BaseActivity() {
    /**
     * Each flag tracks one weekday button. A click flips the flag and the button background
     * together, and the create handler packs the flags into bit 0 (Sunday) through bit 6
     * (Saturday).
     */
    var isRepeatSun = false
    var isRepeatMon = false
    var isRepeatTue = false
    var isRepeatWed = false
    var isRepeatThu = false
    var isRepeatFri = false
    var isRepeatSat = false
    /**
     * Body text of the reminders this screen adds, and the first text it deletes. initView
     * replaces this default with a goal-specific string before it sets any click listener, so no
     * click ever reads the default.
     */
    var planContent = OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content)

    override fun onClick(v: View) {}
    override fun getLayoutId(): Int = R.layout.activity_plan_change_days

    override fun initView() {
        // Theme colours are applied only when a global text colour exists; otherwise the layout's
        // own colours stay.
        if (themeColor?.globalTextColor != null) {
            val isLogin = SessionManager.instance.isLogin()
            // The toolbar keeps its layout colours only for a logged-in user on the "white" theme.
            // In every other case an empty or missing nav colour falls back to white.
            if (themeColor?.themeName != "white" || !isLogin) {
                //设置标题栏主题色
                toolbar.setBackgroundColor(if (themeColor?.navBackColor == "" || TextUtils.isEmpty(themeColor?.navBackColor)) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else Color.parseColor(themeColor?.navBackColor))
                toolbar_title.setTextColor(if (themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) ContextCompat.getColor(this,
                        R.color.white) else Color.parseColor(themeColor?.globalTextColor))
            }
            tv_add_rcpcat.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            tv_reminder_add_repeat_sun.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            tv_reminder_add_repeat_mon.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            ll_week_day.setBackgroundColor(AppSecurityParams.parseColor(themeColor?.homeCellBackColor))
            tv_reminder_add_repeat_tue.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            tv_reminder_add_repeat_wed.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            tv_reminder_add_repeat_thu.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            tv_reminder_add_repeat_fri.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            tv_reminder_add_repeat_sat.setTextColor(AppSecurityParams.parseColor(themeColor?.globalTextColor))
            // Exactly two background colours give a left-to-right gradient. Any other list,
            // including one with three colours, falls to a solid fill taken from its first entry.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    AppSecurityParams.parseColor(
                        backGroundColorLists?.get(0)
                    ),
                    AppSecurityParams.parseColor(
                        backGroundColorLists?.get(1)
                    )
                )
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                rl_plan_change_days.background = gd
            } else {
                rl_plan_change_days.setBackgroundColor(AppSecurityParams.parseColor(backGroundColorLists?.get(0)))
            }
        }
        //设置图标主题色
        if (themeColor?.navImageColor != null && themeColor?.themeName != "white") iv_back.setColorFilter(if (themeColor?.navImageColor == "" || TextUtils.isEmpty(themeColor?.navImageColor)) ContextCompat.getColor(
            this,
            R.color.white
        ) else Color.parseColor(themeColor?.navImageColor))
        iv_back.setOnClickListener { finish() }
        val select_kms =
            PreferenceHelper.instance.getInt(
                "select_weeks_km_goals",
                0
            )
        // A select_weeks_km_goals value of 0, which is also what a missing key reads as, gives
        // plan_beginner_content1. A value of 1 gives plan_beginner_content2, and every other value
        // gives plan_competitive_content1.
        planContent = if (select_kms == 0) OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content1) else if (select_kms == 1) OSportApplciation.getContext().resources.getString(
            R.string.plan_beginner_content2
        ) else OSportApplciation.getContext().resources.getString(R.string.plan_competitive_content1)
        // One drawable instance, tinted once with remind_repeat_selected, serves as the selected
        // background for all seven buttons.
        val drawable = ContextCompat.getDrawable(
            OSportApplciation.getContext(),
            R.mipmap.reminder_custom_select
        )
        val tintDrawable = ContextCompat
            .getColor(OSportApplciation.getContext(), R.color.remind_repeat_selected)
        drawable!!.setTint(tintDrawable)
        // Each listener reads the flag before flipping it. A set flag means the day was shown as
        // selected, so the button reverts to the unselect image, and the flag is negated
        // afterwards so that image and flag stay in step.
        tv_reminder_add_repeat_sun.setOnClickListener {
            if (isRepeatSun) {
                tv_reminder_add_repeat_sun.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_sun.background = drawable
            }
            isRepeatSun = !isRepeatSun
        }
        tv_reminder_add_repeat_mon.setOnClickListener {
            if (isRepeatMon) {
                tv_reminder_add_repeat_mon.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_mon.background = drawable
            }
            isRepeatMon = !isRepeatMon
        }
        tv_reminder_add_repeat_tue.setOnClickListener {
            if (isRepeatTue) {
                tv_reminder_add_repeat_tue.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_tue.background = drawable
            }
            isRepeatTue = !isRepeatTue
        }
        tv_reminder_add_repeat_wed.setOnClickListener {
            if (isRepeatWed) {
                tv_reminder_add_repeat_wed.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_wed.background = drawable
            }
            isRepeatWed = !isRepeatWed
        }
        tv_reminder_add_repeat_thu.setOnClickListener {
            if (isRepeatThu) {
                tv_reminder_add_repeat_thu.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_thu.background = drawable
            }
            isRepeatThu = !isRepeatThu
        }
        tv_reminder_add_repeat_fri.setOnClickListener {
            if (isRepeatFri) {
                tv_reminder_add_repeat_fri.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_fri.background = drawable
            }
            isRepeatFri = !isRepeatFri
        }
        tv_reminder_add_repeat_sat.setOnClickListener {
            if (isRepeatSat) {
                tv_reminder_add_repeat_sat.setBackgroundResource(R.mipmap.reminder_custom_unselect)
            } else {
                tv_reminder_add_repeat_sat.background = drawable
            }
            isRepeatSat = !isRepeatSat
        }
        //生成计划
        var d1 = -1
        // Every click rebuilds the mask from 0 through the seven setDayBit calls, so bits from
        // earlier clicks never linger. Selecting Monday, Wednesday and Friday gives 2 + 8 + 32 =
        // 42.
        ll_plan_created.setOnClickListener {
            d1 = setDayBit(isRepeatSun, 0, 0)
            d1 = setDayBit(isRepeatMon, 1, d1)
            d1 = setDayBit(isRepeatTue, 2, d1)
            d1 = setDayBit(isRepeatWed, 3, d1)
            d1 = setDayBit(isRepeatThu, 4, d1)
            d1 = setDayBit(isRepeatFri, 5, d1)
            d1 = setDayBit(isRepeatSat, 6, d1)
            AppLogger.log("输出isRepeatSun$d1$isRepeatSun$isRepeatMon$isRepeatTue$isRepeatWed$isRepeatThu$isRepeatFri$isRepeatSat")
            // Only bits 0 to 6 can be set, so the mask ranges from 0 to 127 and 0 means no day was
            // picked. That case saves nothing, shows the toast and leaves the screen open.
            if (d1 > 0) {
                // The mask is stored before the event is posted. All the code below reads it back
                // from this key rather than from d1.
                PreferenceHelper.instance.putInt(
                    "select_weeks_date",
                    d1
                )
                val prefs = PreferenceHelper.instance
                EventBus.getDefault().post("event_initialize")
                val days: Int = prefs.getInt("select_weeks_date", 0)
                val day: Boolean = isBitSet(0, days)
                val day2: Boolean = isBitSet(1, days)
                val day3: Boolean = isBitSet(2, days)
                val day4: Boolean = isBitSet(3, days)
                val day5: Boolean = isBitSet(4, days)
                val day6: Boolean = isBitSet(5, days)
                val day7: Boolean = isBitSet(6, days)
                val calendar = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()
                calendar.time = TimeUtils.timestampToDate(prefs.getLong("training_start_time", 0L))
                AppLogger.log("输出getSecondTimestampTwo=" + prefs.getLong("training_start_time", 0L) + "+" + System.currentTimeMillis())
                calendar2.time = calendar.time
                calendar2.add(Calendar.DAY_OF_MONTH, 28)
                val daymonth = 28
                // cal starts at the normalized start date and then moves forward by the saved
                // reminder hour and minute, 8 and 0 when unset. Calendar.add with HOUR adds whole
                // hours, so hour 7 and minute 30 move it 7 h 30 min.
                val cal = Calendar.getInstance()
                cal.time = TimeUtils.normalize(calendar.time)
                cal.add(Calendar.HOUR,  prefs.getInt("reminder_time_plan_hour", 8))
                cal.add(  Calendar.MINUTE, prefs.getInt("reminder_time_plan_minute", 0))
                val sb = StringBuilder()
                sb.append("输出day22==\$+")
                sb.append(day3).append("++")
                    .append(day4)
                    .append('+')
                    .append(day6)
                    .append('+')
                    .append(day5)
                    .append('+')
                    .append(day7)
                    .append('+')
                    .append(day2).append('+').append(day).toString().also { AppLogger.log(it) }
                // Clear the plan reminders of the next 28 days for every possible plan text
                var i = 0
                // cal is advanced before each delete, so the loop covers days 1 to 28 after the
                // start date at the reminder time of day, never the start day itself. planContent
                // always equals one of the three fixed texts, so that text is requested twice per
                // day.
                while (i < daymonth) {
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                    ReminderManager.get().deleteReminder(this, ActionHelper.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis()) { }
                    ReminderManager.get().deleteReminder(this, ActionHelper.getString(R.string.plan_running_day), ActionHelper.getString(R.string.plan_competitive_content1), cal.getTimeInMillis()) { }
                    ReminderManager.get().deleteReminder(this, ActionHelper.getString(R.string.plan_running_day), ActionHelper.getString(R.string.plan_beginner_content2), cal.getTimeInMillis()) { }
                    ReminderManager.get().deleteReminder(this, ActionHelper.getString(R.string.plan_running_day), ActionHelper.getString(R.string.plan_beginner_content1), cal.getTimeInMillis()) { }
                    i++
                }
                // The block recomputes everything from preferences under shadowing names. Its cal
                // therefore restarts at the start date instead of continuing from the day-28
                // position the delete loop left behind.
                run {
                    val prefs = PreferenceHelper.instance
                    val days: Int =
                        prefs.getInt("select_weeks_date", 0)
                    val day: Boolean =
                        isBitSet(0, days)
                    val day2: Boolean =
                        isBitSet(1, days)
                    val day3: Boolean =
                        isBitSet(2, days)
                    val day4: Boolean =
                        isBitSet(3, days)
                    val day5: Boolean =
                        isBitSet(4, days)
                    val day6: Boolean =
                        isBitSet(5, days)
                    val day7: Boolean =
                        isBitSet(6, days)
                    val calendar = Calendar.getInstance()
                    val calendar2 = Calendar.getInstance()
                    calendar.time = TimeUtils.timestampToDate(
                        prefs.getLong(
                            "training_start_time",
                            0L
                        )
                    )
                    AppLogger.log("输出getSecondTimestampTwo=" + prefs.getLong(
                        "training_start_time",
                        0L
                    ) + "+" + System.currentTimeMillis())
                    calendar2.time = calendar.time
                    calendar2.add(Calendar.DAY_OF_MONTH, 28)
                    val daymonth = 28
                    val cal = Calendar.getInstance()
                    // cales is read only for the start date's weekday. Setting its firstDayOfWeek
                    // leaves DAY_OF_WEEK unchanged at 1 for Sunday through 7 for Saturday.
                    val cales = Calendar.getInstance()
                    cal.time = TimeUtils.normalize(calendar.time)
                    cal.add(
                        Calendar.HOUR,
                        prefs.getInt("reminder_time_plan_hour", 8)
                    )
                    cal.add(
                        Calendar.MINUTE,
                        prefs.getInt("reminder_time_plan_minute", 0)
                    )
                    val sb = StringBuilder()
                    sb.append("输出day22==\$+")
                    sb.append(day3).append("++")
                        .append(day4)
                        .append('+')
                        .append(day6)
                        .append('+')
                        .append(day5)
                        .append('+')
                        .append(day7)
                        .append('+')
                        .append(day2).append('+').append(day).toString().also { AppLogger.log(it) }
                    cales.time = TimeUtils.timestampToDate(
                        prefs.getLong(
                            "training_start_time",
                            0L
                        )
                    )
                    cales.firstDayOfWeek = Calendar.MONDAY
                    // `val` is 27 minus the start weekday, so it lies between 20 and 26 and is
                    // never negative, and the loop runs `val` + 1 days. A Wednesday start (4)
                    // gives 23, so days 1 to 24 after the start are checked, all inside the
                    // deleted range.
                    val `val` = daymonth - 1 - cales[Calendar.DAY_OF_WEEK]
                    // Add a reminder on each selected weekday; the weekday numbering follows the week format setting
                    if (`val` >= 0) for (i in 0..`val`) {
                        // The date moves before the weekday is read, so the first candidate is the
                        // day after the start, as in the delete loop.
                        cal.add(Calendar.DATE, 1)
                        var dayof = cal[Calendar.DAY_OF_WEEK]

                        val prefs: PreferenceHelper = PreferenceHelper.instance
                        // dayof renumbers the Calendar weekday by time_format_week. Format 0 adds
                        // one (Sunday 2 to Saturday 8), format 1 keeps it (Sunday 1 to Saturday
                        // 7), and 2 or any other value subtracts one (Sunday 0 to Saturday 6).
                        // Setting firstDayOfWeek does not alter DAY_OF_WEEK, so format 0 still
                        // gets the plain value plus one.
                        if (prefs.getInt("time_format_week", 2) == 0) {
                            cal.firstDayOfWeek = Calendar.SUNDAY
                            dayof = cal[Calendar.DAY_OF_WEEK] + 1
                        } else if (prefs.getInt(
                                "time_format_week",
                                2
                            ) == 1
                        ) {
                            dayof = cal[Calendar.DAY_OF_WEEK]
                        } else {
                            dayof = cal[Calendar.DAY_OF_WEEK] - 1
                        }
                        AppLogger.log("输出day22====" + dayof + "+" + cal.time)
                        // Each format block compares against the numbering its branch produced, so
                        // the net match is always the real weekday. In format 0 a Monday gives 2 +
                        // 1 = 3, which matches day2, the Monday bit.
                        if (prefs.getInt("time_format_week", 2) == 0) {
                            if (day && dayof == 2) {
                                // Each reminder runs from the reminder time to five minutes later:
                                // 5 * 60 * 1000 = 300000 ms.
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day7 && dayof == 8) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day2 && dayof == 3) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day3 && dayof == 4) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day4 && dayof == 5) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day5 && dayof == 6) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day6 && dayof == 7) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                        }
                        // Format 1 uses Calendar's own numbering, so Monday (2) matches day2 and
                        // Saturday (7) matches day7.
                        if (prefs.getInt("time_format_week", 2) == 1) {
                            if (day && dayof == 1) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day7 && dayof == 7) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day2 && dayof == 2) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day3 && dayof == 3) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day4 && dayof == 4) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day5 && dayof == 5) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day6 && dayof == 6) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                        }
                        // Format 2 counts Sunday as 0, so Monday is 1 and matches day2. A stored
                        // format of 3 or more also computed this numbering, but no block accepts
                        // it, so no reminder is added.
                        if (prefs.getInt("time_format_week", 2) == 2) {
                            if (day && dayof == 0) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day7 && dayof == 6) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day2 && dayof == 1) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day3 && dayof == 2) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day4 && dayof == 3) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day5 && dayof == 4) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                            if (day6 && dayof == 5) {
                                ReminderManager.get().addReminder(this, OSportApplciation.getContext().resources.getString(R.string.plan_running_day), planContent, cal.getTimeInMillis(),cal.timeInMillis + 5 * 60 * 1000, 0) { }
                            }
                        }
                    }
                }
                // finish is reached only on the non-empty path, after the deletes and adds have
                // been requested.
                finish()
            } else {
                showToast(getString(R.string.cant_null))
            }
        }
    }

    /**
     * Shifts the mask right by bit and tests the lowest bit. Infix calls bind left to right and
     * before ==, so a mask of 42 with bit 3 gives 42 shr 3 = 5, then 5 and 1 = 1, which is true.
     */
    fun isBitSet(bit: Int, mSelectedDays: Int): Boolean {
        return mSelectedDays shr bit and 1 == 1
    }

    /**
     * Clears the bit for dayOfWeek and then ORs in the flag, so it can both set and unset a bit
     * and leaves the other bits alone. isRepeatSun holds the flag of whichever day is passed. For
     * example, days 5 (binary 101), dayOfWeek 2 and false give 5 and the inverse of 4 = 1, then OR
     * 0 = 1.
     */
    private fun setDayBit(
        isRepeatSun: Boolean,
        dayOfWeek: Int,
        days: Int
    ): Int {
        var days = days
        val bit = dayOfWeek
        val newValue = if (isRepeatSun) 1 else 0
        days = days and (1 shl bit).inv() or (newValue shl bit)
        return days
    }

    override fun initData() {}
    override fun initInfo() {}
}
