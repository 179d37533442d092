/*
 * Pull-to-refresh handler for the dial lists. A refresh is refused with a toast while a dial send
 * runs, and with no presenter yet it falls back to the fragment's lazy load. Otherwise it checks
 * the network and, only when connected, empties all four dial lists and asks the presenter to
 * refresh.
 */
package app.clockface.dial

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.config.ResourceIds
import app.util.AppLogger
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新表盘
 */
class DialRefreshListener(private val fragment: ClockFaceFragment) : OnRefreshListener {

    override fun onRefresh(refreshlayout: RefreshLayout) {
        (refreshlayout as SmartRefreshLayout).finishRefresh(1000)
        if (fragment.sending) {
            //正在发表盘 不能刷新
            fragment.requireView().findViewById<SmartRefreshLayout>(ResourceIds.srl_dial).finishRefresh()
            val dialSendTipString: String? = fragment.getString(R.string.dial_send_tip)
            fragment.showToast(dialSendTipString)
            return
        }
        // 检测网络

        if (fragment.mPresenter != null) {
            AppLogger.logger.info("mPresenter 发起请求")
            //获取系统的连接服务
            val connectivityManager: ConnectivityManager = fragment.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // 检测网络有无连接
            var _isConnected = false
            // From API 23 the active network's capabilities are read, and a Wi-Fi, cellular or
            // Ethernet transport counts as connected. Null capabilities leave the value false, and
            // older releases use NetworkInfo.isConnected instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val connectivityManager =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (connectivityManager != null) {
                    _isConnected =
                        connectivityManager.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || connectivityManager.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || connectivityManager.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                _isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
            }

            val isConnected = _isConnected
            if (isConnected) {
                // The lists are cleared only here, just before the refresh, so they keep their
                // contents when the network is down.
                fragment.dialList.clear()
                fragment.cloudDialList.clear()
                fragment.localDialList.clear()
                fragment.kctDialList.clear()
                fragment.mPresenter!!.refresh()
            } else {
                AppLogger.logger.warn("网络未连接 请求表盘 ")
            }
        } else {
            AppLogger.logger.info("mPresenter 未初始化")
            fragment.lazyLoadData()
        }


    }


}
