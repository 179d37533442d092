/*
 * Opens the reminder settings screen from application settings, but only while AppConfigHolder
 * reports a connected device. Otherwise it shows a not-connected toast and stays on the page.
 */
package app.ui.settings.listener

import android.content.Intent
import android.view.View
import app.device.AppConfigHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.main.icTodaySpecific.icCustomSetting.ApplicationSettingsActivity

class ReminderSetClickListener internal constructor(private val activity: ApplicationSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AppConfigHolder.getInstance().isConnected()) {
            val intent = Intent(activity, ReminderSetActivity::class.java)
            // The screen is opened with a RemindType extra of 8, which ReminderSetActivity reads
            // to choose what it shows.
            intent.putExtra("RemindType", 8)
            activity.startActivity(intent)
        } else {
            activity.showToast(R.string.device_state_not_conn)
        }
    }
}
