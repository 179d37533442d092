package com.dradanor.orunningplus.function.main.settings

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.SettingItem
import com.suke.widget.SwitchButton

/** The rows of a settings list; a switch change reaches the row (its state, its listener or function). */
class SettingsAdapter(layoutResId: Int, data: List<SettingItem>) : BaseQuickAdapter<SettingItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SettingItem) {
        helper.setImageResource(R.id.iv_settings_icon, item.iconRes).setText(R.id.tv_settings_title, item.title)
        val switch = helper.getView<SwitchButton>(R.id.sb_item)
        switch.visibility = if (item.isSwitch) View.VISIBLE else View.GONE
        // Showing the row's state is no change made by the user.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.isEnable
        switch.setOnCheckedChangeListener { view, isChecked ->
            item.isEnable = isChecked
            item.listener?.onCheckedChanged(view, isChecked)
            @Suppress("UNCHECKED_CAST")
            (item.function as? (Boolean) -> Any?)?.invoke(isChecked)
        }
        helper.addOnClickListener(R.id.sb_item)
    }
}
