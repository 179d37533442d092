package app.device

import app.config.util.PreferenceHelper
import com.kct.bluetooth.KCTBluetoothManager
import java.util.Date

/** The app's view of the watch link and its settings, in every call form of the tree. */
object AppConfigHolder {
    private val connection = KctConnection()

    @JvmStatic fun getInstance() = this
    @JvmStatic fun device() = connection
    @JvmStatic fun getDialConfig() = DialConfig

    fun isConnected() = connection.isConnected()

    /** The paired watch's adapter code (null while none is paired). */
    fun getCode() = KCTBluetoothManager.getInstance().adapterCode

    fun currentDate() = Date()

    fun saveDate(date: Date) = PreferenceHelper.putLong("TODAY_DATE", date.time)

    object DialConfig {
        var selectedDialId: Long
            get() = connection.dialId
            set(value) { connection.dialId = value }
    }
}
