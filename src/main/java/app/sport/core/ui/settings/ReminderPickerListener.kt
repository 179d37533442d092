/*
 * Applies a picker selection to a ReminderSetActivity: the constructor's type decides whether the
 * first wheel sets the interval, the start time or the end time. Chosen strings are parsed into
 * the activity's fields, joined with the labels into a display string and written to the matching
 * text view. Checks run as interval, start, end, and a type matching none changes nothing.
 */
package app.sport.core.ui.settings

import android.view.View
import app.sport.core.ViewIds
import app.device.DeviceHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener
import com.dradanor.orunningplus.view.them.ThemeTextView

class ReminderPickerListener(
        private val activity: ReminderSetActivity,
        private val type: Int,
        private val options1: List<String>?,
        private val label1: String,
        private val options2: List<String>?,
        private val label2: String
) : OnOptionsSelectListener {

    /**
     * option1 and option2 index options1 and options2; option3 and v are unused. options1 must be
     * non-null for every type, and each chosen entry must parse as an integer or parseInt throws.
     */
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
        if (type == 0) {
            // Example: options1 = ["5", "10"] with option1 = 1 sets interval to 10 and shows 10, a
            // space, then the minuteshort string.
            activity.interval = Integer.parseInt(options1!![option1])
            var suffix = OSportApplciation.getContext().resources.getString(R.string.minuteshort)
            var tvTimeInterval = activity.findViewById<ThemeTextView>(ViewIds.tv_time_interval)
            tvTimeInterval.setText(
                    StringBuilder()
                            .append(activity.interval)
                            .append(' ')
                            .append(suffix)
                            .toString()
            )
            return
        }

        if (type == activity.startType) {
            activity.startHour = Integer.parseInt(options1!![option1])
            // In this device-and-mode case only the hour wheel is read and startMinute keeps its
            // old value; otherwise options2 must be non-null, and hour "8" with minute "30" shows
            // 8, label1, 30, label2 joined by single spaces.
            if (DeviceHolder.getInstance().getDevice().deviceType == "DEVICE_OPLAYER" && activity.pickerMode == 0) {

                activity.startTime = activity.startHour.toString() + " " + this.label1
            } else {
                activity.startMinute = Integer.parseInt(options2!![option2])
                activity.startTime = activity.startHour.toString() + " " + this.label1 + " " + activity.startMinute.toString() + " " + this.label2
            }
            var tvTimeStart = activity.findViewById<ThemeTextView>(ViewIds.tv_time_start)
            tvTimeStart.setText(activity.startTime)

            return
        }

        if (type == activity.endType) {
            activity.endHour = Integer.parseInt(options1!![option1])
            // Same rule as the start branch: endMinute changes only when the minute wheel is read.
            if (DeviceHolder.getInstance().getDevice().deviceType == "DEVICE_OPLAYER" && activity.pickerMode == 0) {
                activity.endTime = activity.endHour.toString() + " " + this.label1
            } else {
                activity.endMinute = Integer.parseInt(options2!![option2])
                activity.endTime = activity.endHour.toString() + " " + this.label1 + " " + activity.endMinute.toString() + " " + this.label2
            }

            var tvTimeEnd = activity.findViewById<ThemeTextView>(ViewIds.tv_time_end)
            tvTimeEnd.setText(activity.endTime)

            return
        }
    }


}
