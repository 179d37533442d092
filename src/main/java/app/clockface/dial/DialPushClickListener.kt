/*
 * Pushes a server or local dial file to the watch when its row button is tapped. A running send or
 * a disconnected device is turned away with a toast. Otherwise it records the tapped position,
 * marks the fragment as sending, starts the row's progress animation and passes the item's file
 * path to ClockFaceFragment.sendDial.
 */
package app.clockface.dial

import android.view.View
import app.device.AppConfigHolder
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment

class DialPushClickListener(private val fragment: ClockFaceFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        if (fragment.sending) {
            //正在发表盘
            val dialSendTipString: String? = fragment.getString(R.string.dial_send_tip)
            fragment.showToast(dialSendTipString)
            return
        }

        // 提醒连接手表
        if (!AppConfigHolder.device().isConnected()) {
            fragment.showToast(OSportApplciation.instance.context.resources.getString(R.string.device_state_not_conn))
            return
        }

        fragment.selectedPosition = position
        fragment.sending = true
        fragment.downloadButton = view.findViewById(R.id.adb_start)
        fragment.alphaView = view.findViewById<View>(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // The item is read back through selectedPosition, which was set to the tapped position a
        // few lines above.
        val dial: Any? = adapter.data[fragment.selectedPosition]
        AppLogger.logger.info("推送表盘  $dial")
        // Only DialBean.DataBean and LocalDialBean items give a path. Any other item type leaves
        // the path null, and that null is passed on to sendDial.
        var path: String? = null
        if (dial is DialBean.DataBean) {
            val dataBean: DialBean.DataBean = dial
            path = dataBean.filePath
        }
        if (dial is LocalDialBean) {
            val dataBean = dial
            path = dataBean.filePath
        }

        ClockFaceFragment.sendDial(fragment, path)

    }
}
