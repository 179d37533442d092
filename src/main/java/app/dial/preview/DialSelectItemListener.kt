/*
 * A row tap in the dial-selection list makes the tapped dial the only selected one, saves its id
 * and passes it to the presenter.
 */
package app.dial.preview

import android.view.View
import app.device.AppConfigHolder
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity

/**
 *  选择表盘列表监听
 */
class DialSelectItemListener(private val activity: DialSelectActivity, val dialList: List<DialItem>) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // For example, with position 0 selected, tapping position 2 clears 0, marks 2 and stores
        // item 2's dialId.
        dialList.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        val item = dialList[position]
        item.isSelected = true

        AppLogger.debug("改变表盘：${item.dialId}")
        AppConfigHolder.getDialConfig().selectedDialId = item.dialId
        activity.mPresenter.selectDial(item.dialId)

    }
}
