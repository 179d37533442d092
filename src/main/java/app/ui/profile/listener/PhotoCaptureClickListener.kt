/*
 * Starts photo capture from the profile screen when its view is clicked.
 */
package app.ui.profile.listener

import android.view.View
import app.util.AppLogger
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity

class PhotoCaptureClickListener internal constructor(private val activity: UserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            activity.takePhoto()
        } catch (e: Exception) {
            AppLogger.logger.d("FileProvider Exception ", e)
        }

    }
}
