/*
 * Keeps one RemindBean in Realm while the reminder is being edited. Each edit deletes the row that
 * was saved last, applies the change, and saves again. The stored flag records whether a saved row
 * exists. The repeat days are a seven-character string with Monday at index 0. Cancel deletes the
 * saved row.
 */
package com.dradanor.orunningplus.function.main.remind

import app.device.DeviceHolder
import com.dradanor.orunningplus.bean.RemindBean
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.save
import io.realm.RealmQuery

/** Holds the reminder being edited: each change replaces the stored reminder, cancel deletes it. */
class AddRemindPresenter(private val view: AddRemindActivity) {
    /**
     * The reminder is tied to the bleAddress of the device that was current when the presenter was
     * created.
     */
    val remind = RemindBean().apply { bleMac = DeviceHolder.getDevice().bleAddress }
    /**
     * True only between a save and the next delete, so deleteStored never queries for a row that
     * was never written.
     */
    private var stored = false

    @Suppress("UNCHECKED_CAST")
    private fun deleteStored() {
        // The saved row is removed through RemindRealmQuery mode 1 before the next save, instead
        // of being updated in place.
        if (stored) remind.delete(RemindRealmQuery(1, remind) as RealmQuery<RemindBean>.() -> Unit)
        stored = false
    }

    /**
     * Every change runs in order: delete the old row, apply the change, save, and mark the row as
     * stored.
     */
    private fun edit(change: RemindBean.() -> Unit) {
        deleteStored()
        remind.change()
        remind.save()
        stored = true
    }

    /**
     * Replaces one character of the repeat string. For example, "0000000" with day 2 and on 1
     * becomes "0010000". An on value with more than one digit would make the string longer than
     * seven characters.
     */
    private fun setRepeat(day: Int, on: Int) = edit { repeat = repeat.replaceRange(day, day + 1, "$on") }

    fun setRemindType(type: Int) = edit { this.type = type }
    fun setRepeatMonday(on: Int) = setRepeat(0, on)
    fun setRepeatTuesday(on: Int) = setRepeat(1, on)
    fun setRepeatWednesday(on: Int) = setRepeat(2, on)
    fun setRepeatThursday(on: Int) = setRepeat(3, on)
    fun setRepeatFriday(on: Int) = setRepeat(4, on)
    fun setRepeatSaturday(on: Int) = setRepeat(5, on)
    fun setRepeatSunday(on: Int) = setRepeat(6, on)

    fun resetRepeat() {
        // Clears all seven days in storage and then resets their look on the screen.
        edit { repeat = "0000000" }
        view.clearRepeatSelection()
    }

    fun setRemindTime(hour: String, minute: String) {
        // The strings come from the zero-padded picker lists, so "07" parses to 7. Text that is
        // not a number would throw here.
        edit { startHour = hour.toInt(); startMinute = minute.toInt() }
        view.showTime(hour, minute)
    }

    /**
     * Deletes the saved row. When nothing has been saved, nothing happens.
     */
    fun cancelRemind() = deleteStored()
}
