// Stand-in for the phone's calendar app (its CalendarContract provider, authority com.android.calendar): calendars, events and their reminders in an in-memory SQLite database.
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract

/**
 * Keeps rows in an in-memory SQLite database lost with the process and serves only three tables;
 * the phone's provider keeps its data on disk and also serves instances and attendees.
 */
class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT, name TEXT, calendar_displayName TEXT, calendar_access_level INTEGER, ownerAccount TEXT, visible INTEGER, sync_events INTEGER)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER NOT NULL REFERENCES calendars(_id), title TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT NOT NULL, hasAlarm INTEGER)")
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, minutes INTEGER, method INTEGER)")
        db.execSQL("PRAGMA foreign_keys = ON")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[0].also { require(it in setOf("calendars", "events", "reminders")) { "Unknown URI $uri" } }

    /** The selection, narrowed to the row whose id ends the address (content://com.android.calendar/events/7). */
    private fun where(uri: Uri, selection: String?) =
        if (uri.pathSegments.size < 2) selection else "_id=${ContentUris.parseId(uri)}" + (selection?.let { " AND ($it)" } ?: "")

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val table = table(uri)
        // As on a phone, only a sync adapter may add a calendar.
        require(table != "calendars" || uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER) == "true") { "Only sync adapters may add calendars" }
        return ContentUris.withAppendedId(CalendarContract.CONTENT_URI.buildUpon().appendPath(table).build(), db.insertOrThrow(table, null, values))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(table(uri), where(uri, selection), args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(table(uri), values, where(uri, selection), args)

    /**
     * No MIME type here, unlike the phone's provider, which names one for each kind of address.
     */
    override fun getType(uri: Uri): String? = null
}
