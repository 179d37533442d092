/*
 * Opens the ActionHelper display for the Today fragment when its view is clicked.
 */
package app.today.listeners

import android.view.View
import app.config.util.ActionHelper
import com.dradanor.orunningplus.function.main.todaySpecific.TodaySpecificFragment

class TodayCheckClickListener(private val fragment: TodaySpecificFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Both !! need the fragment attached to an activity.
        ActionHelper.show(fragment.activity!!, fragment.context!!)
    }
}
