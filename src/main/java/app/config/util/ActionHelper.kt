package app.config.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.device.AppConfigHolder
import app.device.DeviceHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import java.io.File

/** The app's action helpers (strings, sharing, showing screens). */
object ActionHelper {
    /** The check: a dialog telling whether the watch is in reach, with its name and battery. */
    @JvmStatic fun show(activity: Activity, context: Context) {
        val device = DeviceHolder.getDevice()
        val message = if (AppConfigHolder.isConnected()) context.getString(R.string.today_check_connected, device.bleName, device.status.battery)
        else context.getString(R.string.today_check_not_connected)
        AlertDialog.Builder(activity).setTitle(R.string.today_check).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic fun getString(resId: Int): String = OSportApplciation.getContext().getString(resId)

    /** Offers the picture to the apps that take shared images (a cache file, handed out by the FileProvider). */
    @JvmStatic fun share(bitmap: Bitmap, activity: Activity) {
        val file = File(activity.cacheDir, "share/share.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val send = Intent(Intent.ACTION_SEND).setType("image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** Gives a string resource's text. */
    fun interface StringProvider {
        fun getString(resId: Int): String
    }
}
