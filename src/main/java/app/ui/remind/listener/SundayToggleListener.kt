/*
 * Toggles Sunday in the reminder's repeat days. The old sundaySelected value picks the branch: the
 * presenter gets 0 to drop the day or 1 to add it, and the label switches to the unselected image
 * or to dayBackground.
 */
package app.ui.remind.listener

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

/**
 * 星期日切换点击监听
 */
class SundayToggleListener(
    private val activity: AddRemindActivity,
    private val dayBackground: Drawable?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.sundaySelected) {
            activity.presenter().setRepeatSunday(0)
            activity.findViewById<TextView>(R.id.tv_reminder_add_repeat_sun)
                .setBackgroundResource(R.mipmap.reminder_custom_unselect)
        } else {
            activity.presenter().setRepeatSunday(1)
            activity.findViewById<TextView>(R.id.tv_reminder_add_repeat_sun).background = dayBackground
        }
        // Flipped after the branch reads the old value; for example, false sends 1, applies
        // dayBackground and leaves the flag true.
        activity.sundaySelected = !activity.sundaySelected
    }
}
