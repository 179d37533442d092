/*
 * Handles a tap on a custom dial row's child view. While the fragment's sending flag is set it
 * only shows a tip. Otherwise it sets that flag, shows and animates the row's progress button and
 * overlay, and passes the item's file to ClockFaceFragment.sendDial when the device connection is
 * a KctConnection.
 */
package app.clockface.dial

import android.view.View
import app.device.AppConfigHolder
import app.device.KctConnection
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kct.bluetooth.bean.CustomClockDialItem
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment

class CustomDialClickListener(private val fragment: ClockFaceFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        // The sending flag on the fragment is shared by all the dial listeners, so only one dial
        // send runs at a time and any further tap just gets the tip.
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

        // The adapter must hold CustomClockDialItem entries, because any other type makes this
        // cast throw ClassCastException.
        val dialItem: CustomClockDialItem = adapter.getItem(position) as CustomClockDialItem

        // For a KctConnection the item's file is sent to the watch, with the send's timeout and end event.
        if (AppConfigHolder.device().connection is KctConnection) {
            AppLogger.logger.info("kct snedDial  $dialItem")
            ClockFaceFragment.sendDial(fragment, dialItem.file)
        }

    }
}
