/*
 * Tests the dial selection screen against a local fake server whose address is put into the remote
 * config under the key otav2_url. Each test seeds Realm with dials and pairs a watch, then starts
 * the activity. Because some work finishes in the background, waitFor runs the main looper until a
 * condition holds. The assertions read the rows the RecyclerViews have laid out, the stored beans,
 * the server's request log and the Android log.
 */
package app.dial.preview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppConfigHolder
import app.sport.core.config.Constants
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import otav2.DialServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DialSelectTest {
    /**
     * One fake server per test instance. It records every request it receives, and the tests count
     * requests by searching for names in that log.
     */
    private val server = DialServer()

    @Before
    fun serverAndWatch() {
        setUrl(server.url)
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
    }

    @After
    fun stop() = server.stop()

    /**
     * Setting the default and then fetching and activating makes the activity read this address.
     * The last test calls this again to swap in an address that is not http.
     */
    private fun setUrl(url: String) = OSportApplciation.getFirebaseRemoteConfig().run {
        setDefaultsAsync(mapOf<String, Any>("otav2_url" to url))
        fetchAndActivate()
    }

    /**
     * Polls for at most ten seconds, running queued main-thread work and sleeping 10 ms between
     * checks, and fails with "timed out" when time runs out.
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
     * Stored ids run 1, 2, 3… in argument order. The dial type comes from the lambda, which
     * defaults to 0 for every dial.
     */
    private fun storeDials(vararg dialIds: Long, type: (Long) -> Int = { 0 }) =
        dialIds.forEachIndexed { i, d -> ZdDialEntity().apply { id = i + 1L; dialId = d; dialType = type(d) }.save() }

    /** A stored preset dial with its preview on the phone: the list asks the server for no previews. */
    private fun previewsSaved() = PrefabDialBean("1", filePath = File(OSportApplciation.getContext().filesDir, "1.JPEG").apply { writeText("") }.path).save()

    private fun start() = Robolectric.buildActivity(DialSelectActivity::class.java).setup().get()
    private fun DialSelectActivity.rows(id: Int) = findViewById<RecyclerView>(id)
    private fun RecyclerView.marked() = (0 until childCount).filter { getChildAt(it).findViewById<View>(R.id.v_dial_selected).visibility == View.VISIBLE }
    private fun calls(name: String) = server.requests.count { name in it }

    @Test
    fun dialListShowsTheWatchDialsAndFetchesMissingPreviews() {
        val customPreview = File(OSportApplciation.getContext().filesDir, "custom.png").apply { File("stubs/otav2/data/forest.png").copyTo(this) }
        // Eleven dials are stored: 26 with type 0, and 300, 99 and 1000 to 1007 with type 1.
        storeDials(26, 300, 99, *LongArray(8) { 1000L + it }) { if (it == 26L) 0 else 1 }
        ZdDialInfo().apply { id = 1; dialId = 300; macAddress = "AA:BB:CC:DD:EE:FF" }.save()
        ZdDialCustomEntity().apply { id = 1; dialId = 300; macAddress = "AA:BB:CC:DD:EE:FF"; dialPreViewImg = customPreview.path }.save()

        // No preset dial stored yet: the list asks the server for them, stores them and saves their previews.
        val first = start()
        // Ten rows are expected for the eleven stored dials. Only row 1, dial 300, is marked,
        // because it matches the ZdDialInfo saved for the paired watch.
        assertEquals(10, first.rows(R.id.rv_dial_select).childCount)
        assertEquals(listOf(1), first.rows(R.id.rv_dial_select).marked())
        val saved = File(Constants.SDPATH, "DialDesign")
        // The previews land in the DialDesign folder under the app's storage path as <id>.JPEG.
        // The preset list must reach two rows once they are stored.
        waitFor { File(saved, "26.JPEG").exists() && File(saved, "27.JPEG").exists() && first.rows(R.id.rv_dial_prefab).childCount == 2 }
        assertEquals(listOf("26", "27"), PrefabDialBean().queryAll().map { it.id }.sorted())
        assertEquals(File(saved, "26.JPEG").path, PrefabDialBean().queryFirst()!!.filePath)

        // With them stored, the preset dial shows the server's preview, the custom dial its own; dial 99 (no custom dial) has none.
        val previews = start().rows(R.id.rv_dial_select)
        val image = { row: Int -> previews.getChildAt(row).findViewById<ImageView>(R.id.iv_dial_preview).drawable }
        // The second start finds the preset dials already stored. Rows 0 (dial 26) and 300 (the
        // custom dial with its own picture) get images, while row 2, dial 99, stays without one.
        waitFor { image(0) != null && image(1) != null }
        assertNull(image(2))
    }

    @Test
    fun tappingADialSelectsOnlyItAndStoresIt() {
        storeDials(26, 27, 300)
        previewsSaved()
        ZdDialInfo().apply { id = 1; dialId = 26 }.save()
        val rows = start().rows(R.id.rv_dial_select)
        // Clicking row 2, dial 300, must move the mark there alone. It must also write 300 to the
        // stored dial info, the dial config and the Bluetooth manager.
        rows.getChildAt(2).performClick()
        assertEquals(listOf(2), rows.marked())
        assertEquals(300L, ZdDialInfo().queryFirst()!!.dialId)
        assertEquals(300L, AppConfigHolder.getDialConfig().selectedDialId)
        assertEquals(300L, KCTBluetoothManager.getInstance().selectedDialId)
    }

    @Test
    fun syncReplacesTheStoredDialsWithTheServersAnswer() {
        LocalDialBean("5", "AB12", "Old").save()
        previewsSaved()
        val act = start()
        waitFor { LocalDialBean().queryAll().size == 2 && act.rows(R.id.rv_dial_local).childCount == 2 }
        assertEquals(listOf("257", "258"), LocalDialBean().queryAll().map { it.id })
        // The dial list must be requested before the watch's dial check, and the old dial 5 must
        // be replaced by the server's 257 and 258.
        assertTrue(server.requests.indexOfFirst { "getDialList" in it } < server.requests.indexOfFirst { "checkClockDial" in it })
    }

    @Test
    fun syncLeavesTheStoredDialsOnAFailedAnswerAndSendsNothingWithoutCodeOrHttpUrl() {
        LocalDialBean("5", "ZZ99", "Old").save()
        previewsSaved()
        // An answer with a non-zero status (no dials for this watch).
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "ZZ99")
        start()
        waitFor { ShadowLog.getLogs().any { it.msg.startsWith("请求海量表盘异常") } }
        assertEquals(listOf("5"), LocalDialBean().queryAll().map { it.id })

        // An empty watch code: the time is asked for, the dials are not.
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "")
        server.requests.clear()
        start()
        // With an empty watch code the dial list is still requested once, and the log must show
        // two successful time requests. No checkClockDial request may be sent.
        waitFor { calls("getDialList") == 1 && ShadowLog.getLogs().count { it.msg == "授时请求成功  " } == 2 }
        assertEquals(0, calls("checkClockDial"))

        // An address that isn't http: nothing at all.
        setUrl("ftp://dials")
        server.requests.clear()
        start()
        // Nothing signals that no request was made, so the test waits a fixed 300 ms before
        // checking that the server log is still empty.
        Thread.sleep(300)
        assertEquals(emptyList<String>(), server.requests)
    }
}
