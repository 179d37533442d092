/*
 * Selects the wake reminder type: it clears the other type choices, shows the selected wake icon,
 * sets wakeSelected and sends type code 1 to the presenter.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

/**
 * 唤醒提醒类型点击监听
 */
class WakeTypeClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap while wake is already selected does nothing, so the code is not resent.
        if (!activity.wakeSelected) {
            activity.clearTypeSelection()
            activity.findViewById<ImageView>(R.id.img_add_reminders_wake).setImageResource(R.mipmap.type_wakeup_select)
            activity.wakeSelected = true
            activity.presenter().setRemindType(1)
        }
    }
}
