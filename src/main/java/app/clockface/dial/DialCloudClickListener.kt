/*
 * Sends a cloud dial to the watch when its row button is tapped. A known battery level under 30 or
 * a lost connection both lead to the same low-power alert, and a send already running leads to a
 * toast. Otherwise it marks the fragment as sending, starts the row's progress animation and
 * passes the item's bin URL, forced to https, to ClockFaceFragment.sendDial.
 */
package app.clockface.dial

import android.view.View
import app.device.AppConfigHolder
import app.device.DeviceHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment

class DialCloudClickListener(private val fragment: ClockFaceFragment) : BaseQuickAdapter.OnItemChildClickListener {

    // Item按钮发表盘
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {

        //判断是否电量低
        val battery: Int? = DeviceHolder.info().status.battery
        // A null battery level is let through. For example, 29 falls to the alert at the end and
        // 30 goes on to the connection check.
        if (battery == null || battery >= 30) {

            // 检测连接状态
            if (AppConfigHolder.device().isConnected()) {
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
                val dataBean = adapter.getItem(position) as DialFitCloudBean.DataBean

                //适配https
                val url = dataBean.binUrl
                val urlPath = if (url.startsWith("https")) {
                    url
                } else {
                    "https" + url.subSequence(4, url.length)
                }
                ClockFaceFragment.sendDial(fragment, urlPath)
                // Returning here keeps a started send from falling through to the low-power alert
                // below.
                return
            }
        }

        //电量低或未连接时提示低电量
        val dialSendTipString: String? = fragment.getString(R.string.watchface_low_power)
        fragment.showAlert(
            dialSendTipString,
            false,
            R.mipmap.settings_firmware,
            true
        )
    }
}
