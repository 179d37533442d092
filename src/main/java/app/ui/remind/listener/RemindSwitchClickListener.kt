/*
 * Flips a reminder row's on/off switch. The shared BooleanRef holds the row's state, the icon is
 * set to match the new value, and the adapter's switch listener is told the new state for this
 * bean.
 */
package app.ui.remind.listener

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.function.main.remind.RemindAdapter
import kotlin.jvm.internal.Ref

/**
 * 提醒开关切换点击监听
 */
class RemindSwitchClickListener(
    private val selected: Ref.BooleanRef,
    private val switchImage: ImageView,
    private val adapter: RemindAdapter,
    holder: BaseViewHolder,
    private val bean: RemindBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Flipped first, so the icon and the listener both see the new value; for example, false
        // becomes true, the selected icon shows and onSwitchChanged(true, bean) is called.
        selected.element = !selected.element
        if (selected.element) {
            switchImage.setImageResource(R.mipmap.reminder_switch_selected)
        } else {
            switchImage.setImageResource(R.mipmap.reminder_switch_default)
        }
        // If switchListener is null, the icon and the state still change but no one is told.
        adapter.switchListener?.onSwitchChanged(selected.element, bean)
    }
}
