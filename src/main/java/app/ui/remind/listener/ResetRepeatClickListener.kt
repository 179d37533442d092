/*
 * Asks the presenter to reset the reminder's repeat days on click. The clicked view is nullable
 * and is not read.
 */
package app.ui.remind.listener

import android.view.View
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

class ResetRepeatClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter().resetRepeat()
    }
}
