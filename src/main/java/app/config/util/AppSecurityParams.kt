package app.config.util

import android.content.Context

/** The app's identity and colour parameters, reached statically or through `instance`. */
object AppSecurityParams {
    val instance: AppSecurityParams get() = this

    /** The app's package name (the servers' apppkg). */
    fun getAppKey(context: Context): String = context.packageName

    /** The app's version code (the servers' appver). */
    fun getAppVersion(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
}
