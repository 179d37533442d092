/*
 * Formats dates in the default locale and reads their year, month and day through a new
 * default-zone Calendar on each call.
 */
package app.common.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date text and date parts (month 1 to 12). */
object CalendarUtils {
    @JvmStatic fun format(date: Date?, pattern: String): String? = date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }
    @JvmStatic fun yearOf(date: Date) = part(date, Calendar.YEAR)
    /**
     * Calendar counts months from 0, so a date in March gives 2 + 1 = 3.
     */
    @JvmStatic fun monthOf(date: Date) = part(date, Calendar.MONTH) + 1
    @JvmStatic fun dayOf(date: Date) = part(date, Calendar.DAY_OF_MONTH)
    private fun part(date: Date, field: Int) = Calendar.getInstance().apply { time = date }.get(field)
}
