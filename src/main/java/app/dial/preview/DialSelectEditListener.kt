/*
 * Handles the edit button on a dial-selection row. For items whose type is not 0, it opens either
 * the custom-dial editor or the clock-face screen, depending on a remote config flag. For every
 * item it then makes the tapped dial the only selected one, saves its id in the dial config and
 * asks the presenter to select it.
 */
package app.dial.preview

import android.content.Intent
import android.view.View
import app.device.AppConfigHolder
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity

class DialSelectEditListener(private val activity: DialSelectActivity, val dialList: List<DialItem>): BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        
        val item = dialList[position]
        if (item.type != 0) {
            AppLogger.info("Item中元素点击 编辑")

            val dialId = item.dialId
            val remoteConfig = OSportApplciation.applicationHolder.getRemoteConfig()
            remoteConfig.fetchAndActivate()
            val watchfaceStatus = remoteConfig.getString("custom_watchface_status")
            AppLogger.debug("getCustomWatchfaceStatus: = " + watchfaceStatus)
            // Only the exact string "1" opens DialCustomActivity with the dial id, and any other
            // value opens ClockFaceActivity.
            if (watchfaceStatus == "1") {
                val intent = Intent(activity, DialCustomActivity::class.java)
                intent.putExtra("dial_id", dialId)
                activity.startActivity(intent)
            } else {
                activity.startActivity(Intent(activity, ClockFaceActivity::class.java))
            }
        }
        // This selection step also runs for type 0 items, which open no screen.
        dialList.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        item.isSelected = true
        AppConfigHolder.getDialConfig().selectedDialId = item.dialId
        activity.mPresenter.selectDial(item.dialId)
    }
}
