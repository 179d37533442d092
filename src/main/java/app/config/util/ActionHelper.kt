package app.config.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.dradanor.orunningplus.OSportApplciation
import java.io.File

/** The app's action helpers (strings, sharing, showing screens). */
object ActionHelper {
    @JvmStatic fun getString(resId: Int): String = OSportApplciation.getContext().getString(resId)

    /** Offers the picture to the apps that take shared images (through SharedPictureProvider). */
    @JvmStatic fun share(bitmap: Bitmap, activity: Activity) {
        val file = File(activity.cacheDir, SharedPictureProvider.FOLDER + "/share.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val send = Intent(Intent.ACTION_SEND).setType("image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://${activity.packageName}.share/${file.name}"))
        activity.startActivity(Intent.createChooser(send, null))
    }
}
