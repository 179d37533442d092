/*
 * Row-click handler that selects a dial on the watch. When the device is connected and the
 * fragment is ready, it clears the other selections, marks the tapped item, stores its id as the
 * device's dialId and informs the dial presenter. In every other case it only shows a toast about
 * the connection state.
 */
package app.clockface.dial

import app.dial.preview.DialItem
import app.device.AppConfigHolder
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC
import android.view.View

class KctDialSelectListener(
    private val clockFace: ClockFaceFragmentIC,
    private val items: MutableList<DialItem>,
) : BaseQuickAdapter.OnItemClickListener {

    /**
     * 选择表盘
     *
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        if (AppConfigHolder.device().isConnected() && clockFace.ready) {

            for (item in items) {
                if (item.selected) {
                    // 取消选择
                    item.selected = false
                }
            }
            // After the loop and this assignment exactly one item is selected, whichever position
            // was tapped.
            items[position].selected = true

            AppLogger.logger.info("改变表盘：" + items[position].id)

            // The id is stored on the device config before the presenter call, in the same order
            // as in KctDialItemClickListener.
            AppConfigHolder.device().dialId = items[position].id
            clockFace.dialPresenter().selectDial(items[position].id)
        } else {

            // 连接未连接 或正在连接
            if (!AppConfigHolder.device().isConnected()) {
                if (clockFace.ready) {
                    val dialSendTipString: String? =
                        OSportApplciation.instance.context.resources.getString(
                            R.string.device_state_not_conn
                        )
                    clockFace.showToast(dialSendTipString)
                    return
                } else {
                    val dialSendTipString: String? =
                        OSportApplciation.instance.context.resources.getString(
                            R.string.device_state_connecting
                        )
                    clockFace.showToast(dialSendTipString)
                }
            } else {
                val dialSendTipString: String? =
                    OSportApplciation.instance.context.resources.getString(
                        R.string.device_state_connecting
                    )
                clockFace.showToast(dialSendTipString)
            }
        }
    }
}
