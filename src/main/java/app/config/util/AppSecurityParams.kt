package app.config.util

import android.graphics.Color

/** The app's identity and colour parameters, reached statically or through `instance`. */
object AppSecurityParams {
    val instance: AppSecurityParams get() = this

    /** A theme colour string ("#RRGGBB"/"#AARRGGBB") as a colour; white when there is none. */
    fun parseColor(color: String?) = if (color.isNullOrEmpty()) Color.WHITE else Color.parseColor(color)
    fun colorOf(color: String?) = parseColor(color)
}
