/*
 * Turns a picker selection into a reminder time: the first index picks the hour string, the second
 * picks the minute string, and the third index is not used.
 */
package app.ui.remind.listener

import android.view.View
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener

class ReminderTimeSelectListener(
    private val activity: AddRemindActivity,
    private val hourOptions: List<*>?,
    private val minuteOptions: List<*>?
) : OnOptionsSelectListener {

    @Override
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View) {
        // If either list is null the selection is ignored. Otherwise, for example, options1 = 8
        // sends hourOptions[8] as the hour.
        if (hourOptions != null && minuteOptions != null) {
            activity.presenter().setRemindTime(hourOptions[options1] as String,
                    minuteOptions[option2] as String)
        }
    }
}
