package app.config.util

import android.content.Context

/** The app's identity and colour parameters, reached statically or through `instance`. */
object AppSecurityParams {
    val instance: AppSecurityParams get() = this

    /** The id the app is published under (its package name). */
    fun getAppId(context: Context): String = context.packageName

    /** Gives a theme colour string as a colour. */
    fun interface ColorProvider {
        fun getColor(color: String): Int
    }
}
