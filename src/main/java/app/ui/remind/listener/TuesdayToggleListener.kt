/*
 * Toggles Tuesday in the reminder's repeat days. The old tuesdaySelected value picks the branch:
 * the presenter gets 0 to drop the day or 1 to add it, and the label switches to the unselected
 * image or to dayBackground.
 */
package app.ui.remind.listener

import android.graphics.drawable.Drawable
import android.view.View
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.view.them.ThemeTextView

class TuesdayToggleListener(private val activity: AddRemindActivity, private val dayBackground: Drawable?) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.tuesdaySelected) {
            activity.presenter().setRepeatTuesday(0)
            activity.findViewById<ThemeTextView>(R.id.tv_reminder_add_repeat_tue).setBackgroundResource(R.mipmap.reminder_custom_unselect)
        } else {
            activity.presenter().setRepeatTuesday(1)
            activity.findViewById<ThemeTextView>(R.id.tv_reminder_add_repeat_tue).background = dayBackground
        }
        // Flipped after the branch reads the old value; for example, false sends 1, applies
        // dayBackground and leaves the flag true.
        activity.tuesdaySelected = !activity.tuesdaySelected
    }
}
