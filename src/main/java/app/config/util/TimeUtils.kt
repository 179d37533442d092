package app.config.util

import app.common.time.CalendarUtils
import java.util.Calendar
import java.util.Date

/**
 * The app's date helpers. Kotlin calls them as `TimeUtils.f(..)`, Java through `TimeUtils.Companion`, and helpers
 * that take the utilities as a value use the type `TimeUtils.DateUtils`.
 */
class TimeUtils {
    open class DateUtils {
        fun getYear(date: Date) = CalendarUtils.yearOf(date)
        fun getMonth(date: Date) = CalendarUtils.monthOf(date)
        fun getDay(date: Date) = CalendarUtils.dayOf(date)

        /** The start (00:00) of the date's day. */
        fun fillBeforeDate(date: Date): Date = Calendar.getInstance().run {
            time = date; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); time
        }
        fun fillFristOfMonth(date: Date): Date = Calendar.getInstance().run { time = fillBeforeDate(date); set(Calendar.DAY_OF_MONTH, 1); time }
        fun getDaysOfMonth(date: Date) = Calendar.getInstance().run { time = date; getActualMaximum(Calendar.DAY_OF_MONTH) }
        /** The next day. */
        fun monthsInYearNext(date: Date): Date = Calendar.getInstance().run { time = date; add(Calendar.DAY_OF_MONTH, 1); time }

        /** A night belongs to the day it ends on: its sleep day runs from 12:00 the day before to 12:00. This is the sleep day's start (00:00). */
        fun startoffDate(date: Date) = fillBeforeDate(Date(date.time + 12 * 3600_000L))
        /** The sleep window of the month of the date's sleep day: from 12:00 before its 1st to 12:00 before the next month's 1st. */
        fun sleepStartDate(date: Date) = Date(fillFristOfMonth(startoffDate(date)).time - 12 * 3600_000L)
        fun sleepsEndDate(date: Date) = Calendar.getInstance().run {
            time = fillFristOfMonth(startoffDate(date)); add(Calendar.MONTH, 1); Date(timeInMillis - 12 * 3600_000L)
        }

        fun timestampToDate(ts: Long) = Date(ts)
        fun parse(ts: Long) = timestampToDate(ts)
        fun normalize(date: Date) = fillBeforeDate(date)
        fun getStartOfDay(date: Date) = fillBeforeDate(date)
        /** Whole days from a's day to b's day (negative when b is earlier). */
        fun daysBetween(a: Date, b: Date) = Math.round((fillBeforeDate(b).time - fillBeforeDate(a).time) / 86_400_000.0).toInt()

        /** A date stored as its milliseconds' decimal digits. */
        fun parseDate(str: String) = Date(str.toLong())
    }

    companion object : DateUtils()
}
