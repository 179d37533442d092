package app.config.util

import android.content.Context

/** The app's identity and colour parameters, reached statically or through `instance`. */
object AppSecurityParams {
    val instance: AppSecurityParams get() = this

    /** The id the app is published under (its package name). */
    fun getAppId(context: Context): String = context.packageName

    fun parseColor(color: String?) = ColorUtils.parseColor(color)
    fun colorOf(color: String?) = ColorUtils.parseColor(color)

    /** The app's package name (the servers' apppkg). */
    fun getAppKey(context: Context): String = context.packageName

    /** The app's version code (the servers' appver). */
    fun getAppVersion(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    /** Gives a theme colour string as a colour. */
    fun interface ColorProvider {
        fun getColor(color: String): Int
    }
}
