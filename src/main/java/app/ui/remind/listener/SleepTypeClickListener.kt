/*
 * Selects the sleep reminder type: it clears the other type choices, shows the selected sleep
 * icon, sets sleepSelected and sends type code 6 to the presenter.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

/**
 * 睡眠提醒类型点击监听
 */
class SleepTypeClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap while sleep is already selected does nothing, so the code is not resent.
        if (!activity.sleepSelected) {
            activity.clearTypeSelection()
            activity.findViewById<ImageView>(R.id.img_add_reminders_sleep).setImageResource(R.mipmap.type_sleep_select)
            activity.sleepSelected = true
            activity.presenter().setRemindType(6)
        }
    }
}
