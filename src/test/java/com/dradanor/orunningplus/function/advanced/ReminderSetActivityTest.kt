/*
 * Tests the time pickers of the reminder screen: a click on a time text opens an options picker,
 * choices are set and submitted, and the text must show them in the expected format. The second
 * test shows that an oplayer watch limits reminder type 0 to whole hours, while type 3 keeps
 * minutes.
 */
package com.dradanor.orunningplus.function.advanced

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView
import com.kct.bluetooth.KCTBluetoothManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReminderSetActivityTest {
    /**
     * `RemindType` chooses the reminder kind; only 0 and 3 are used here.
     */
    private fun start(type: Int) = Robolectric.buildActivity(ReminderSetActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReminderSetActivity::class.java).putExtra("RemindType", type)).setup().get()

    /** Opens the picker of this time text, picks the options and submits; returns what the text then shows. */
    private fun ReminderSetActivity.pick(id: Int, option1: Int, option2: Int = 0): String {
        findViewById<View>(id).performClick()
        // The latest dialog must be the picker opened by the click above, or the cast fails.
        val picker = ShadowDialog.getLatestDialog() as OptionsPickerView<*>
        picker.setSelectOptions(option1, option2)
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        return findViewById<TextView>(id).text.toString()
    }

    @Test
    fun pickedTimesShowAsTheListenerWritesThem() {
        val act = start(0)
        // Interval option index 2 is expected to show as "45 min".
        assertEquals("45 min", act.pick(R.id.tv_time_interval, 2))
        // For start and end times, option 1 is the hour and option 2 the minute.
        assertEquals("8 h 30 min", act.pick(R.id.tv_time_start, 8, 30))
        assertEquals("22 h 15 min", act.pick(R.id.tv_time_end, 22, 15))
    }

    @Test
    fun anOplayerWatchInPickerModeZeroPicksWholeHours() {
        // After pairing an oplayer watch, type 0 pickers use only the hour column. Type 3, built
        // below, still shows the hour and minute.
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        val act = start(0)
        assertEquals("9 h", act.pick(R.id.tv_time_start, 9))
        assertEquals("21 h", act.pick(R.id.tv_time_end, 21))
        assertEquals("9 h 20 min", start(3).pick(R.id.tv_time_start, 9, 20))
    }
}
