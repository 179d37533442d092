/*
 * Opens the AGPS screen from the application settings page through the activity's startTo helper.
 */
package app.ui.settings.listener

import android.view.View
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.function.main.icTodaySpecific.icCustomSetting.ApplicationSettingsActivity

class GpsClickListener internal constructor(private val activity: ApplicationSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startTo(AGPSActivity::class.java)
    }
}
