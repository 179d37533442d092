/*
 * Shows the app settings screen under a toolbar titled from settings_app. A tap on the GPS row
 * goes to GpsClickListener and a tap on the reminder row goes to ReminderSetClickListener, and
 * each listener is given this activity.
 */
package com.dradanor.orunningplus.function.main.icTodaySpecific.icCustomSetting

import android.view.View
import app.ui.settings.listener.GpsClickListener
import app.ui.settings.listener.ReminderSetClickListener
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The app settings: the AGPS row and the watch's reminder row. */
class ApplicationSettingsActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_application_settings

    override fun initView() {
        initToolbar(getString(R.string.settings_app), true)
        findViewById<View>(R.id.tv_settings_gps).setOnClickListener(GpsClickListener(this))
        findViewById<View>(R.id.tv_settings_reminder).setOnClickListener(ReminderSetClickListener(this))
    }
}
