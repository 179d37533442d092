package app.config.util

import java.util.Calendar
import java.util.Date

/**
 * The app's date helpers. Kotlin calls them as `TimeUtils.f(..)`, Java through `TimeUtils.Companion`, and helpers
 * that take the utilities as a value use the type `TimeUtils.DateUtils`.
 */
class TimeUtils {
    open class DateUtils {
        fun timestampToDate(ts: Long) = Date(ts)
        fun parse(ts: Long) = timestampToDate(ts)

        /** The date's midnight (start of its day). */
        fun normalize(date: Date): Date = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.time
        fun getStartOfDay(date: Date) = normalize(date)

        /** Whole days from a's day to b's day (negative when b is earlier). */
        fun daysBetween(a: Date, b: Date) = Math.round((normalize(b).time - normalize(a).time) / 86_400_000.0).toInt()
    }

    companion object : DateUtils()
}
