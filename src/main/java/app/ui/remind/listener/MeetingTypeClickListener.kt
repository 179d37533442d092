/*
 * Selects the meeting reminder type: it clears the other type choices, shows the selected meeting
 * icon, sets meetingSelected and sends type code 2 to the presenter.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

/**
 * 会议提醒类型点击监听
 */
class MeetingTypeClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap while meeting is already selected does nothing, so the code is not resent.
        if (!activity.meetingSelected) {
            activity.clearTypeSelection()
            activity.findViewById<ImageView>(R.id.img_add_reminders_meeting).setImageResource(R.mipmap.type_meeting_select)
            activity.meetingSelected = true
            activity.presenter().setRemindType(2)
        }
    }
}
