/*
 * Applies a birthday picked in the time picker to the profile screen's user info, saves it, then
 * redraws the birthday field.
 */
package app.ui.profile.listener

import android.view.View
import app.device.DeviceHolder
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener
import java.util.Date

class BirthdayPickListener internal constructor(private val activity: UserInfoActivity) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View) {
        activity.userInfo.setBirthday(date)
        // Saved before refreshBirthday, so the redrawn field shows the value that was just stored.
        DeviceHolder.getInstance().saveUserInfo(activity.userInfo, false)
        activity.refreshBirthday()
    }
}
