/*
 * Selects the sport reminder type: it clears the other type choices, shows the selected sport
 * icon, sets sportSelected and sends type code 3.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

class SportTypeClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap while sport is already selected does nothing, so the code is not resent.
        if (!activity.sportSelected) {
            activity.clearTypeSelection()
            activity.findViewById<ImageView>(R.id.img_add_reminders_sport).setImageResource(R.mipmap.type_sport_select)
            activity.sportSelected = true
            activity.presenter().setRemindType(3)
        }
    }
}
