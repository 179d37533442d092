/*
 * Handles a tap on a watch-face row's button. Unless a send is already running, it sets the
 * fragment's sending flag, reveals and animates the row's progress button and overlay, and then
 * passes the item's file to ClockFaceFragment.sendDial.
 */
package app.clockface.dial

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.crrepa.ble.conn.bean.CRPWatchFaceInfo
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment

/**
 * 下载表盘文件
 */
class DialDownloadClickListener(private val fragment: ClockFaceFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {

        //点击Item中的按钮下载文件
        if (fragment.sending) {
            //正在发表盘
            val dialSendTipString: String? = fragment.getString(R.string.dial_send_tip)
            fragment.showToast(dialSendTipString)
            return
        }

        fragment.sending = true
        fragment.downloadButton = view.findViewById(R.id.adb_start)
        fragment.alphaView = view.findViewById<View>(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // The adapter must hold CRPWatchFaceInfo.WatchFaceBean items. Unlike the cloud listener,
        // no connection or battery check runs before the send.
        val item = adapter.getItem(position) as CRPWatchFaceInfo.WatchFaceBean
        ClockFaceFragment.sendDial(fragment, item.file)
    }
}
