/*
 * Selects the medicine reminder type: it clears the other type choices, shows the selected
 * medicine icon, sets medicineSelected and sends type code 5.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

class MedicineTypeClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap while medicine is already selected does nothing, so the code is not resent.
        if (!activity.medicineSelected) {
            activity.clearTypeSelection()
            activity.findViewById<ImageView>(R.id.img_add_reminders_medicine).setImageResource(R.mipmap.type_medcine_select)
            activity.medicineSelected = true
            activity.presenter().setRemindType(5)
        }
    }
}
