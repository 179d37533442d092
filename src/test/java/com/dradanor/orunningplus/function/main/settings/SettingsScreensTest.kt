/*
 * Checks which screen each settings row opens and how the in-app message switch and the
 * application settings entries behave. showSettings hosts SettingsFragment in a bare activity
 * through the platform fragment manager, row reads a list row by position, and opened turns the
 * activity's next started intent into the started screen's class name and RemindType extra.
 */
package com.dradanor.orunningplus.function.main.settings

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.util.PreferenceHelper
import b.n.f.s.r_2
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.advanced.GestureActivity
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.function.main.icTodaySpecific.icCustomSetting.ApplicationSettingsActivity
import com.kct.bluetooth.KCTBluetoothManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private fun showSettings(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Id 1 must match the container id given to the fragment transaction below.
        val container = FrameLayout(host).apply { id = 1 }
        host.setContentView(container)
        // commitNow adds the fragment at once, so its rows exist when the test reads them.
        host.fragmentManager.beginTransaction().add(1, SettingsFragment()).commitNow()
        return host
    }

    private fun Activity.row(i: Int) = findViewById<RecyclerView>(R.id.rv_settings).getChildAt(i)

    /** The next screen this activity asked for, started as Android would: its class and RemindType. */
    private fun Activity.opened(): Pair<String, Int>? = shadowOf(this).nextStartedActivity?.let {
        // Building the screen from the intent runs its lifecycle, so a screen that fails on that
        // intent fails the test; a missing RemindType gives -1, and no started intent gives null.
        val screen = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        screen.javaClass.simpleName to it.getIntExtra("RemindType", -1)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val host = showSettings()
        // Rows 0 to 4 are expected to open the display screen, the reminder screen with types 0
        // and 3, the gesture screen, and nothing.
        val opened = (0..4).map { host.row(it).performClick(); host.opened() }
        assertEquals(listOf(DisplaySetActivity::class.java.simpleName to -1, ReminderSetActivity::class.java.simpleName to 0,
            ReminderSetActivity::class.java.simpleName to 3, GestureActivity::class.java.simpleName to -1, null), opened)
    }

    @Test
    fun inAppMessagesSwitchStoresAndPassesItsState() {
        val switch = showSettings().row(4).findViewById<android.view.View>(R.id.sb_item)
        switch.performClick()
        // The defaults passed to getBoolean are the opposite of the expected values, so the check
        // fails unless the preference was written.
        assertEquals(false to false, PreferenceHelper.getBoolean("is_open_in_app_message", true) to r_2.a().areMessagesShown())
        switch.performClick()
        assertEquals(true to true, PreferenceHelper.getBoolean("is_open_in_app_message", false) to r_2.a().areMessagesShown())
    }

    @Test
    fun appSettingsOpenAgpsAndTheWatchRemindersOnlyWhenConnected() {
        val app = Robolectric.buildActivity(ApplicationSettingsActivity::class.java).setup().get()
        app.findViewById<android.view.View>(R.id.tv_settings_gps).performClick()
        assertEquals(AGPSActivity::class.java.simpleName to -1, app.opened())
        app.findViewById<android.view.View>(R.id.tv_settings_reminder).performClick()
        assertNull(app.opened())
        assertEquals("The watch is not connected", ShadowToast.getTextOfLatestToast())
        // After this pairing call on the manager singleton, the same row opens ReminderSetActivity
        // with RemindType 8.
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        app.findViewById<android.view.View>(R.id.tv_settings_reminder).performClick()
        assertEquals(ReminderSetActivity::class.java.simpleName to 8, app.opened())
    }
}
