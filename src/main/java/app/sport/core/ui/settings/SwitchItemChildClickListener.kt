/*
 * Reacts to a child click on a settings row by finding the sb_item switch inside the clicked view
 * and logging its checked state; nothing else changes.
 */
package app.sport.core.ui.settings

import android.view.View
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.suke.widget.SwitchButton

object SwitchItemChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // view must be non-null and contain sb_item, or the lookup fails.
        var switchButton: SwitchButton = view!!.findViewById(R.id.sb_item)

        AppLogger.log(" switchButton.isChecked  " + switchButton.isChecked)
    }
}
