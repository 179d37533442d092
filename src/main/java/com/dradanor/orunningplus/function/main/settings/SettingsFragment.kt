/*
 * Builds the settings list in initView: five rows are made, handed to a SettingsAdapter and shown
 * in a vertical RecyclerView. The first four rows each carry a SettingsNavigator built with an
 * index from 0 to 3 and the activity. The last row reads the preference "is_open_in_app_message",
 * which is true when unset, and carries AppMessageSwitchListener.INSTANCE instead of a navigator.
 * Row taps and switch taps go to the two listener objects set on the adapter.
 */
package com.dradanor.orunningplus.function.main.settings

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.util.PreferenceHelper
import app.sport.core.ui.settings.SettingItemClickListener
import app.sport.core.ui.settings.SwitchItemChildClickListener
import app.ui.settings.listener.AppMessageSwitchListener
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SettingItem

/** The settings tab: rows opening the watch's settings screens and the in-app messages switch. */
class SettingsFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_settings

    override fun initView() {
        val items = listOf(
            SettingItem(R.mipmap.settings_display, getString(R.string.settings_display), false, false, SettingsNavigator(0, activity)),
            SettingItem(R.mipmap.settings_remind, getString(R.string.settings_sedentary), false, false, SettingsNavigator(1, activity)),
            SettingItem(R.mipmap.settings_remind, getString(R.string.settings_drink), false, false, SettingsNavigator(2, activity)),
            SettingItem(R.mipmap.settings_gesture, getString(R.string.settings_gesture), false, false, SettingsNavigator(3, activity)),
            SettingItem(R.mipmap.settings_message, getString(R.string.settings_in_app_message), true,
                PreferenceHelper.getBoolean("is_open_in_app_message", true), null, AppMessageSwitchListener.INSTANCE)
        )
        // The click listeners are set before the adapter is attached, so the first rows shown
        // already respond.
        val adapter = SettingsAdapter(R.layout.item_settings, items)
        adapter.onItemClickListener = SettingItemClickListener
        adapter.onItemChildClickListener = SwitchItemChildClickListener
        // view!! requires initView to run after the fragment's view exists; before that it throws.
        view!!.findViewById<RecyclerView>(R.id.rv_settings).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }
}
