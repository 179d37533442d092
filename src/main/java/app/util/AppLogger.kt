package app.util

import android.util.Log

/**
 * The app's one logger: every call form of the tree (static, `instance`, `logger`, or the logger itself handed on
 * as a LogCallback) writes to android.util.Log.
 */
class AppLogger private constructor() {

    interface LogCallback {
        fun log(msg: String)
    }

    companion object : LogCallback {
        private const val TAG = "OSport"

        val instance: Companion get() = this
        val logger: Companion get() = this

        override fun log(msg: String) { Log.i(TAG, msg) }
        fun d(msg: String) { Log.d(TAG, msg) }
        fun d(msg: String, e: Throwable) { Log.d(TAG, msg, e) }
        fun debug(msg: String) { Log.d(TAG, msg) }
        fun info(msg: String) { Log.i(TAG, msg) }
        fun warn(msg: String) { Log.w(TAG, msg) }
        fun v(msg: String) { Log.v(TAG, msg) }
    }
}
