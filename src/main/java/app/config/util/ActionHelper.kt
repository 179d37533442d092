package app.config.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.device.AppConfigHolder
import app.device.DeviceHolder
import com.dradanor.ameliaaustin.R

/** The app's action helpers (strings, sharing, showing screens). */
object ActionHelper {
    /** The check: a dialog telling whether the watch is in reach, with its name and battery. */
    @JvmStatic fun show(activity: Activity, context: Context) {
        val device = DeviceHolder.getDevice()
        val message = if (AppConfigHolder.isConnected()) context.getString(R.string.today_check_connected, device.bleName, device.status.battery)
        else context.getString(R.string.today_check_not_connected)
        AlertDialog.Builder(activity).setTitle(R.string.today_check).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Gives a string resource's text. */
    fun interface StringProvider {
        fun getString(resId: Int): String
    }
}
