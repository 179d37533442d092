/*
 * Handles a tap on a child view of a dial row. For an item whose type is not 0, it sends a dial
 * when the device is connected and ready, or else shows a not-connected toast. Apart from the
 * SW1371H/SW1372H send, it then marks only the tapped item as selected, stores its id on the
 * device and informs the dial presenter.
 */
package app.clockface.dial

import android.view.View
import app.dial.preview.DialItem
import app.device.AppConfigHolder
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC

class KctDialItemClickListener(
    private val clockFace: ClockFaceFragmentIC,
    private val items: MutableList<DialItem>,
) : BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Item视图中的元素点击
     *
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        val dialItem: DialItem = items[position]
        if (dialItem.type != 0) {
            // Item中元素点击 编辑
            AppLogger.logger.warn("Item中元素点击 编辑")
            if (AppConfigHolder.device().isConnected() && clockFace.ready) {
                // For these two names the id sent is the second-to-last item's id plus one, not
                // the tapped item's id. With ids 1, 2, 3, 7 it sends 4. This branch sets the
                // selection and dialId itself, then returns so the generic selection below does
                // not overwrite them.
                if (clockFace.watch.bleName == "SW1371H" || clockFace.watch.bleName == "SW1372H") {
                    // 这两款设备发送倒数第二个表盘的ID+1
                    if (items.size > 2) {
                        items.forEach { it.selected = false }
                        dialItem.selected = true
                        AppConfigHolder.device()
                            .dialId = items[items.size - 2].id + 1
                        clockFace.dialPresenter()
                            .selectDial(items[items.size - 2].id + 1)
                        ClockFaceFragmentIC.sendDial(clockFace, items[items.size - 2].id + 1)
                        return
                    }
                } else {
                    ClockFaceFragmentIC.sendDial(clockFace, dialItem.id)
                }

            } else {
                val dialSendTipString: String? =
                    OSportApplciation.instance.context.resources.getString(
                        R.string.device_state_not_conn
                    )
                clockFace.showToast(dialSendTipString)
            }
        }


        // Selection below runs after any send but the special one above. It clears the others and
        // stores the clicked item's id.
        if (items.isEmpty()) {
            return
        }

        for (item in items) {
            if (item.selected) {
                // 取消选择
                item.selected = false
            }
        }

        dialItem.selected = true

        AppConfigHolder.device().dialId = dialItem.id

        clockFace.dialPresenter().selectDial(items[position].id)
    }

}
