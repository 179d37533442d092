/*
 * Tests the clock face fragment against a local `DialServer` whose URL is set as the `otav2_url`
 * remote config default before each test and which is stopped after it. The fragment fills lists
 * from the server (`rv_dial`, `rv_dial_cloud`), from locally stored `LocalDialBean` records
 * (`rv_dial_local`) and from the watch's custom dials (`rv_dial_kct`). Sent files are read back
 * from `customClockDials`, in the order sent. Server replies arrive off the main thread, so the
 * tests poll with `waitFor` while running the main looper. A pending send sets `sending`, which
 * blocks other sends until it ends or `SEND_TIMEOUT_SECONDS` pass.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.view.CommonDialog
import com.kct.bluetooth.KCTBluetoothManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vicpin.krealmextensions.save
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import otav2.DialServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClockFaceTest {
    private val server = DialServer()
    /**
     * A getter, so every use reads the current manager instance.
     */
    private val watch get() = KCTBluetoothManager.getInstance()
    private lateinit var face: ClockFaceFragment

    @Before
    fun url() {
        // Sets the default first and then activates, so the server URL is in place before any
        // fragment asks for it.
        OSportApplciation.getFirebaseRemoteConfig().run { setDefaultsAsync(mapOf<String, Any>("otav2_url" to server.url)); fetchAndActivate() }
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Every call pairs the same name and MAC; tests change only the watch type and battery, and
     * calling it again updates them.
     */
    private fun pair(type: String = "DEVICE_OPLAYER", battery: Int = 80) = watch.pair("SW1371H", "AA:BB:CC:DD:EE:FF", type, battery, "AB12")
    private fun start() {
        val act = Robolectric.buildActivity(ClockFaceActivity::class.java).setup().get()
        // The fragment is looked up by its container id in the activity's framework fragment
        // manager.
        face = act.fragmentManager.findFragmentById(R.id.fl_clock_face) as ClockFaceFragment
    }
    private fun rows(id: Int) = face.view!!.findViewById<RecyclerView>(id)
    private fun row(id: Int, i: Int, child: Int = R.id.fl_dial_send) = rows(id).getChildAt(i).findViewById<View>(child)
    /**
     * The URL at which the server is expected to offer a dial file.
     */
    private fun file(name: String) = "${server.url}/otav2/files/$name"
    /**
     * Polls up to 10 s, running due main-looper tasks and sleeping 10 ms between checks; `check`
     * throws IllegalStateException "timed out" on expiry.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
    /**
     * Each entry is the file path of a dial the watch received, in the order received.
     */
    private fun sent() = watch.customClockDials.map { it.file }
    /**
     * `finishRefresh` ends any refresh still running before `autoRefresh` starts a new one.
     */
    private fun refresh() = face.view!!.findViewById<SmartRefreshLayout>(R.id.srl_dial).apply { finishRefresh() }.autoRefresh()

    @Test
    fun pushSendsTheServersOrThePhonesDialFileToTheConnectedWatch() {
        pair()
        LocalDialBean("7", "AB12", "Stored", filePath = "/sdcard/dials/stored.bin").save()
        start()
        // Waits until both server dials are listed.
        waitFor { rows(R.id.rv_dial).childCount == 2 }
        row(R.id.rv_dial, 1).performClick()
        row(R.id.rv_dial_local, 0).performClick()
        // Server row 1 sends forest.bin from the server; the local row sends its stored file path.
        assertEquals(listOf(file("forest.bin"), "/sdcard/dials/stored.bin"), sent())
        assertFalse(face.sending)
        // After a send completes, `sending` is cleared and the row's progress view is hidden.
        assertEquals(View.GONE, row(R.id.rv_dial, 1, R.id.adb_start).visibility)

        // While disconnected, an oplayer watch gets only a toast and nothing is sent.
        watch.isConnected = false
        row(R.id.rv_dial, 0).performClick()
        assertEquals("The watch is not connected", ShadowToast.getTextOfLatestToast())
        assertEquals(2, sent().size)
    }

    @Test
    fun cloudSendsOverHttpsAndALowBatteryOnlyWarns() {
        // A FITCLOUD watch at 20% battery gets a low-power alert and nothing is sent. At 30% the
        // send goes ahead with the URL changed from http to https.
        pair("DEVICE_FITCLOUD", battery = 20)
        start()
        waitFor { rows(R.id.rv_dial_cloud).childCount == 2 }
        row(R.id.rv_dial_cloud, 0).performClick()
        assertEquals(face.getString(R.string.watchface_low_power), shadowOfAlert())
        assertEquals(emptyList<String>(), sent())

        pair("DEVICE_FITCLOUD", battery = 30)
        row(R.id.rv_dial_cloud, 0).performClick()
        assertEquals(listOf(file("galaxy.bin").replace("http:", "https:")), sent())
    }

    private fun shadowOfAlert() = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun aSendTheWatchDoesNotTakeBlocksOthersUntilTheTimeout() {
        // For a CRP watch, a click while disconnected still starts a send that stays pending.
        pair("DEVICE_CRP")
        start()
        waitFor { rows(R.id.rv_dial).childCount == 2 }
        watch.isConnected = false
        row(R.id.rv_dial, 0).performClick()
        assertTrue(face.sending)
        assertEquals(View.VISIBLE, row(R.id.rv_dial, 0, R.id.adb_start).visibility)
        // While a send is pending, another click only shows the send tip.
        row(R.id.rv_dial, 1).performClick()
        assertEquals(face.getString(R.string.dial_send_tip), ShadowToast.getTextOfLatestToast())
        // Refreshing during the pending send keeps both server rows.
        refresh()
        assertEquals(2, rows(R.id.rv_dial).childCount)

        // Once the timeout passes, `sending` is cleared and the row's overlay is hidden, so a new
        // send can go through.
        ShadowLooper.idleMainLooper(ClockFaceFragment.SEND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        assertFalse(face.sending)
        assertEquals(View.GONE, row(R.id.rv_dial, 0, R.id.alpha_view).visibility)
        watch.isConnected = true
        row(R.id.rv_dial, 1).performClick()
        assertEquals(listOf(file("forest.bin")), sent())
    }

    @Test
    fun refreshReloadsTheListsAndLoadsOnceAWatchIsPaired() {
        start()
        // With no watch paired, no presenter is created, so nothing is loaded.
        assertNull(face.mPresenter)
        pair()
        watch.sendClockDial("/dial/a.bin")
        refresh()
        // Waits until the refresh has loaded both server dials and the custom dial check has been
        // asked twice.
        waitFor { rows(R.id.rv_dial).childCount == 2 && server.requests.count { "checkClockDial" in it } == 2 }
        assertEquals(1, rows(R.id.rv_dial_kct).childCount)

        // Load more asked the server again and added nothing twice; a refresh empties the lists first.
        watch.deleteClockDial("1")
        refresh()
        // The refresh empties the lists at once, before the server answers.
        assertEquals(0, rows(R.id.rv_dial_kct).childCount)
        waitFor { server.requests.count { "checkClockDial" in it } == 3 && rows(R.id.rv_dial).childCount == 2 }
    }

    @Test
    fun customDialsShowTheWatchsPreviewSendAndDeleteAfterConfirming() {
        pair()
        watch.sendClockDial("/dial/a.bin")
        watch.sendClockDial("/dial/b.bin")
        start()
        // Row 1 is the watch's dial 2 (b.bin); its preview loads in the background, so the test
        // waits for the drawable.
        val preview = { rows(R.id.rv_dial_kct).getChildAt(1).findViewById<ImageView>(R.id.iv_dial_send_preview).drawable }
        waitFor { preview() != null }
        // The preview is cached as `dial/<id>.preview.png` in the external cache directory.
        assertTrue(File(OSportApplciation.getContext().externalCacheDir, "dial/2.preview.png").exists())
        // Dial 2 is removed from the watch first, so clicking its row sends b.bin again after
        // a.bin.
        watch.deleteClockDial("2")
        row(R.id.rv_dial_kct, 1).performClick()
        assertEquals(listOf("/dial/a.bin", "/dial/b.bin"), sent())
        assertFalse(face.sending)

        row(R.id.rv_dial_kct, 0, R.id.tv_dial_delete).performClick()
        var dialog = ShadowDialog.getLatestDialog() as CommonDialog
        // Cancel closes the dialog without deleting anything.
        dialog.findViewById<View>(R.id.btn_dialog_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(2, sent().size)
        row(R.id.rv_dial_kct, 0, R.id.tv_dial_delete).performClick()
        dialog = ShadowDialog.getLatestDialog() as CommonDialog
        // Confirming deletes row 0's dial, a.bin, from the watch.
        dialog.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("/dial/b.bin"), sent())
        // The list update is posted to the main thread, so it is run before the row count is
        // checked.
        ShadowLooper.idleMainLooper()
        assertEquals(1, rows(R.id.rv_dial_kct).childCount)
    }
}
