/*
 * Tests choosing and editing dials. Before each test it stores three dials reported by the watch
 * (10 preset, 20 and 30 custom), dial 10 as the shown one, a preview file for 10, and stored
 * designs for dial ids 21 and 30. The IC fragment selects a dial by storing it in `ZdDialInfo` and
 * on the watch, and its edit button sends a stored design. Both actions need a connected watch.
 * The dial select screen's edit button opens the custom editor or the dial store depending on the
 * `custom_watchface_status` config, and it also selects the dial.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.AppConfigHolder
import app.today.host
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DialChoiceTest {
    private val watch get() = KCTBluetoothManager.getInstance()

    /** The watch reported dials 10 (preset), 20 and 30 (custom), 10 shown; designs are stored for 21 and 30. */
    @Before
    fun dials() {
        // Row ids 1 to 3 hold dial ids 10, 20 and 30. Only the first has type 0, the preset type.
        longArrayOf(10, 20, 30).forEachIndexed { i, d -> ZdDialEntity().apply { id = i + 1L; dialId = d; dialType = if (i == 0) 0 else 1 }.save() }
        ZdDialInfo().apply { id = 1; dialId = 10 }.save()
        // An empty file named after dial 10, so the preset row has a preview path that exists.
        PrefabDialBean("10", filePath = File(OSportApplciation.getContext().filesDir, "10.JPEG").apply { writeText("") }.path).save()
        mapOf(21L to "/designs/21.bin", 30L to "/designs/30.bin").forEach { (d, f) ->
            ZdDialCustomEntity().apply { id = d; dialId = d; dialDesignFilePath = f }.save()
        }
    }

    private fun RecyclerView.marked() = (0 until childCount).filter { getChildAt(it).findViewById<View>(R.id.v_dial_selected).visibility == View.VISIBLE }
    private fun RecyclerView.edit(row: Int) = getChildAt(row).findViewById<View>(R.id.tv_dial_edit).performClick()

    @Test
    fun icDialsAreSelectedAndDesignedOnesSentOnlyWhenTheWatchIsReady() {
        watch.pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        // Uses the `host` helper from the today tests to show the framework fragment.
        val rows = host(ClockFaceFragmentIC()).view!!.findViewById<RecyclerView>(R.id.rv_dial_ic)
        // Row 0 starts marked because the stored `ZdDialInfo` names dial 10.
        assertEquals(listOf(0), rows.marked())
        // Selecting row 2 stores dial 30 in `ZdDialInfo` and sets it as the watch's selected dial.
        rows.getChildAt(2).performClick()
        assertEquals(listOf(2), rows.marked())
        assertEquals(30L, ZdDialInfo().queryFirst()!!.dialId)
        assertEquals(30L, watch.selectedDialId)

        // SW1371H: the second-to-last dial's id plus one; a preset dial sends nothing; other watches the dial's own id.
        rows.edit(1)
        rows.edit(0)
        watch.pair("SW2000", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        // On SW2000, row 2 sends the design stored for dial 30 itself.
        rows.edit(2)
        assertEquals(listOf("/designs/21.bin", "/designs/30.bin"), watch.customClockDials.map { it.file })
        // Sending designs leaves the selection mark unchanged.
        assertEquals(listOf(2), rows.marked())

        // While disconnected, both editing and selecting only show the not-connected toast.
        watch.isConnected = false
        rows.edit(1)
        assertEquals("The watch is not connected", ShadowToast.getTextOfLatestToast())
        rows.getChildAt(0).performClick()
        assertEquals("The watch is not connected", ShadowToast.getTextOfLatestToast())
        // With no stored `ZdDialInfo`, a click while connected shows the connecting toast and
        // changes neither the watch's dial nor the sent designs.
        ZdDialInfo().deleteAll()
        watch.isConnected = true
        rows.getChildAt(1).performClick()
        assertEquals(OSportApplciation.getContext().getString(R.string.device_state_connecting), ShadowToast.getTextOfLatestToast())
        assertEquals(30L, watch.selectedDialId)
        assertEquals(2, watch.customClockDials.size)
    }

    @Test
    fun theDialListsEditButtonOpensTheCustomDialsOrTheStoreAndSelectsTheDial() {
        // Sets only remote config defaults: an empty server URL and the custom watch face status
        // being tested.
        fun status(v: String) = OSportApplciation.getFirebaseRemoteConfig().setDefaultsAsync(mapOf<String, Any>("otav2_url" to "", "custom_watchface_status" to v))
        status("1")
        val act = Robolectric.buildActivity(DialSelectActivity::class.java).setup().get()
        val rows = act.findViewById<RecyclerView>(R.id.rv_dial_select)
        // With status "1", editing custom row 1 opens the custom dial screen for dial 20 and marks
        // that row.
        rows.edit(1)
        val custom = shadowOf(act).nextStartedActivity
        assertEquals(DialCustomActivity::class.java.name, custom.component!!.className)
        assertEquals(20L, custom.getLongExtra("dial_id", 0))
        assertEquals(listOf(1), rows.marked())
        status("0")
        // With status "0", editing a custom dial opens the dial store screen instead.
        rows.edit(2)
        assertEquals(ClockFaceActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        rows.edit(0)
        // Editing preset row 0 starts nothing, but it still marks the row and stores dial 10 as
        // selected.
        assertNull(shadowOf(act).nextStartedActivity)
        assertEquals(listOf(0), rows.marked())
        assertEquals(10L, AppConfigHolder.getDialConfig().selectedDialId)
    }
}
