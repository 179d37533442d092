/*
 * Cancels the reminder being edited through the presenter, then closes the add-reminder screen.
 */
package app.ui.remind.listener

import android.view.View
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

/**
 * 取消提醒点击监听
 */
class CancelRemindClickListener(private val activity: AddRemindActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.presenter().cancelRemind()
        activity.finish()
    }
}
