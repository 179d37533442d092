package app.helper

import app.util.AppLogger

/** AppHelper's reportThrowable alone, until the AppHelper issue compiles AppHelper.java: then this file goes. */
object AppHelper {
    @JvmStatic fun reportThrowable(msg: String, tr: Throwable, cb: AppLogger.LogCallback) = cb.log(msg + tr)
}
