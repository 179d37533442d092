package app.device

import app.config.util.PreferenceHelper
import com.kct.bluetooth.KCTBluetoothManager

/** The connection to the paired KCT watch; the selected dial is stored in the settings and sent to the watch. */
class KctConnection {
    private val watch get() = KCTBluetoothManager.getInstance()

    val connection: KctConnection get() = this

    fun isConnected() = watch.isConnected

    fun deleteDial(cid: String) = watch.deleteClockDial(cid)

    var dialId: Long
        get() = PreferenceHelper.getLong("SELECTED_DIAL_ID", 0L)
        set(value) {
            PreferenceHelper.putLong("SELECTED_DIAL_ID", value)
            watch.selectClockDial(value)
        }
}
