/*
 * Runs the action stored on a tapped settings row, so each row's behaviour is carried by its
 * SettingItem data.
 */
package app.sport.core.ui.settings

import android.view.View
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.bean.SettingItem

object SettingItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The adapter must be non-null and hold a SettingItem at this position, or the !! or the
        // cast throws.
        var item = adapter!!.data[position] as SettingItem
        if (item.function == null) {
            AppLogger.log("该项不执行方法  ")
        } else {
            // A non-null function must be a no-argument function; anything else fails this cast.
            var click = item.function as () -> Unit
            AppLogger.log("点击可执行方法   " + click)
            click.invoke()
        }
    }
}
