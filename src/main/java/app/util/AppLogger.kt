package app.util

import android.util.Log

/** The app's one logger: every call form of the tree (static, `instance`, `logger`) writes to android.util.Log. */
object AppLogger {
    private const val TAG = "OSport"

    fun interface LogCallback {
        fun log(msg: String)
    }

    val instance: AppLogger get() = this
    val logger: AppLogger get() = this

    @JvmStatic fun log(msg: String) { Log.i(TAG, msg) }
    @JvmStatic fun d(msg: String) { Log.d(TAG, msg) }
    @JvmStatic fun d(msg: String, e: Throwable) { Log.d(TAG, msg, e) }
    @JvmStatic fun debug(msg: String) { Log.d(TAG, msg) }
    @JvmStatic fun info(msg: String) { Log.i(TAG, msg) }
    @JvmStatic fun warn(msg: String) { Log.w(TAG, msg) }
    @JvmStatic fun v(msg: String) { Log.v(TAG, msg) }
}
