/*
 * Toggles Friday in the reminder's repeat days. The old fridaySelected value picks the branch: the
 * presenter gets 0 to drop the day or 1 to add it, and the label switches to the unselected image
 * or to dayBackground.
 */
package app.ui.remind.listener

import android.graphics.drawable.Drawable
import android.view.View
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.view.them.ThemeTextView

class FridayToggleListener(private val activity: AddRemindActivity, private val dayBackground: Drawable?) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.fridaySelected) {
            activity.presenter().setRepeatFriday(0)
            activity.findViewById<ThemeTextView>(R.id.tv_reminder_add_repeat_fri).setBackgroundResource(R.mipmap.reminder_custom_unselect)
        } else {
            activity.presenter().setRepeatFriday(1)
            activity.findViewById<ThemeTextView>(R.id.tv_reminder_add_repeat_fri).background = dayBackground
        }
        // Flipped after the branch reads the old value; for example, false sends 1, applies
        // dayBackground and leaves the flag true.
        activity.fridaySelected = !activity.fridaySelected
    }
}
