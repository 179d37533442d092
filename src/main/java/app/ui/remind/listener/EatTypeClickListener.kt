/*
 * Selects the eat reminder type: it clears the other type choices, shows the selected eat icon,
 * sets eatSelected and sends type code 4 to the presenter.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

class EatTypeClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap while eat is already selected does nothing, so the type is not sent again.
        if (!activity.eatSelected) {
            activity.clearTypeSelection()
            activity.findViewById<ImageView>(R.id.img_add_reminders_eat).setImageResource(R.mipmap.type_eat_select)
            activity.eatSelected = true
            activity.presenter().setRemindType(4)
        }
    }
}
