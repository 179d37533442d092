package app.main.common.util

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import app.util.AppLogger
import java.util.TimeZone

/**
 * Adds and deletes the plan's events in the phone's calendar (CalendarContract). Each callback gets whether the
 * calendar took the change. Reached as `get()` or `getInstance()`; add/deleteReminder are add/deleteCalendarEvent.
 */
class ReminderManager private constructor() {
    companion object {
        private const val ACCOUNT = "ORunning"
        private val one = ReminderManager()
        @JvmStatic fun get() = one
        @JvmStatic fun getInstance() = one
    }

    /** An event from start to end with an alert minutesBefore its start, in the first calendar (made if none). */
    fun addCalendarEvent(activity: Activity, title: String, description: String, start: Long, end: Long, minutesBefore: Int, callback: (Boolean) -> Unit) =
        callback(attempt("add $title $start") {
            val resolver = activity.contentResolver
            val event = ContentValues().apply {
                put(Events.CALENDAR_ID, calendarId(resolver))
                put(Events.TITLE, title)
                put(Events.DESCRIPTION, description)
                put(Events.DTSTART, start)
                put(Events.DTEND, end)
                put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(Events.HAS_ALARM, 1)
            }
            val reminder = ContentValues().apply {
                put(Reminders.EVENT_ID, ContentUris.parseId(resolver.insert(Events.CONTENT_URI, event)!!))
                put(Reminders.MINUTES, minutesBefore)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            }
            resolver.insert(Reminders.CONTENT_URI, reminder) != null
        })

    /** Deletes the events with this title and description that start at time; true when one was deleted. */
    fun deleteCalendarEvent(activity: Activity, title: String, description: String, time: Long, callback: (Boolean) -> Unit) =
        callback(attempt("delete $title $time") {
            val resolver = activity.contentResolver
            val ids = resolver.query(Events.CONTENT_URI, arrayOf(Events._ID), "${Events.TITLE}=? AND ${Events.DESCRIPTION}=? AND ${Events.DTSTART}=?",
                arrayOf(title, description, time.toString()), null)!!.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }
            ids.sumOf { resolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, it), null, null) } > 0
        })

    fun addReminder(activity: Activity, title: String, description: String, start: Long, end: Long, minutesBefore: Int, callback: (Boolean) -> Unit) =
        addCalendarEvent(activity, title, description, start, end, minutesBefore, callback)

    fun deleteReminder(activity: Activity, title: String, description: String, time: Long, callback: (Boolean) -> Unit) =
        deleteCalendarEvent(activity, title, description, time, callback)

    private fun attempt(what: String, action: () -> Boolean) = try {
        action()
    } catch (e: RuntimeException) {
        AppLogger.d("Calendar: can't $what", e)
        false
    }

    /** The first calendar on the phone that takes new events, or a new local one for the app when there is none. */
    private fun calendarId(resolver: ContentResolver): Long {
        resolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), "${Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null)?.use { if (it.moveToFirst()) return it.getLong(0) }
        val asSyncAdapter = Calendars.CONTENT_URI.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT).appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        val calendar = ContentValues().apply {
            put(Calendars.ACCOUNT_NAME, ACCOUNT)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.NAME, ACCOUNT)
            put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
        }
        return ContentUris.parseId(resolver.insert(asSyncAdapter, calendar)!!)
    }
}
