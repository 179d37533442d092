/*
 * Tests the AppHelper routines that write device logs, post watch events, build command bytes and
 * create DFU and OTA errors. Logging is checked through Robolectric's captured log, each entry
 * read as a priority and message pair for one tag, and the event through a listener registered on
 * the default EventBus.
 */
package app.helper

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.sport.core.event.TodayDateEvent
import app.util.AppLogger
import com.cqkct.fundo.dfu.DfuBaseService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** The three logs, watch commands and events, DFU/OTA errors. */
@RunWith(RobolectricTestRunner::class)
class AppHelperDeviceTest {
    /**
     * Returns the captured entries for one tag in order, so last() is the entry the helper just
     * wrote.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun reportsThroughTheAppLogger() {
        AppHelper.reportThrowable("dial sync failed: ", IOException("timeout"), AppLogger)
        // Through AppLogger the prefix and the throwable's toString end up at INFO under the
        // OSport tag.
        assertEquals(Log.INFO to "dial sync failed: java.io.IOException: timeout", logged("OSport").last())
    }

    @Test
    fun logsTheCharacteristicsPropertiesAsWarning() {
        val gatt = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        AppHelper.warnCharacteristicProperties(gatt)
        // A characteristic with READ and NOTIFY is written as their names joined by "|", at WARN
        // level.
        assertEquals(Log.WARN to "READ|NOTIFY", logged("RealsilSdk").last())
    }

    @Test
    fun logsTheStackTraceUnderTheTag() {
        AppHelper.logThrowable(IllegalStateException("no dial"), StringBuilder("push: "), "KCT")
        // The prefix, the exception and the first stack frame ("\n\tat ") must all be in one log
        // message.
        assertTrue(logged("KCT").last().second.startsWith("push: java.lang.IllegalStateException: no dial\n\tat "))
    }

    class Listener {
        val events = ArrayList<TodayDateEvent>()
        @Subscribe fun on(event: TodayDateEvent) { events.add(event) }
    }

    @Test
    fun postsTheEventAndNumbersTheCommands() {
        val listener = Listener().also { EventBus.getDefault().register(it) }
        AppHelper.postBleMessage("ble_connected", EventBus.getDefault())
        EventBus.getDefault().unregister(listener)
        assertEquals("ble_connected", listener.events.single().type)
        val counter = AtomicInteger(5)
        // The counter's current value, 5, comes first, followed by the body bytes and then the
        // trailer. The counter is then left at 6.
        assertArrayEquals(byteArrayOf(5, 1, 2, 9), AppHelper.nextCommandBytes(counter, byteArrayOf(1, 2), byteArrayOf(9)))
        assertEquals(6, counter.get())
    }

    @Test
    fun buildsTheUpdateErrors() {
        // The message and number become the exception's fields, and the text "upload failed" is
        // logged at ERROR under the DfuBaseService tag.
        val dfu = AppHelper.createDfuException(DfuBaseService(), Log.ERROR, "upload failed", "DFU error", 4096)
        assertEquals("DFU error" to 4096, dfu.message to dfu.errorNumber)
        assertEquals(Log.ERROR to "upload failed", logged("DfuBaseService").last())
        // The pattern is filled with 2 and 3 to give the logged text "part 2 of 3". "crc mismatch"
        // and 7 become the message and error code.
        val ota = AppHelper.createOtaExceptionFormatted("part %d of %d", arrayOf(2, 3), "crc mismatch", 7)
        assertEquals("crc mismatch" to 7, ota.message to ota.errCode)
        assertEquals(Log.ERROR to "part 2 of 3", logged("RealsilSdk").last())
    }
}
