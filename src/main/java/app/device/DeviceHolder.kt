package app.device

import com.dradanor.orunningplus.bean.UserInfo
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save

/** The paired watch (name, address, type, battery) and its user, kept in the Realm store, in every call form of the tree. */
object DeviceHolder {
    @JvmField val instance = this

    @JvmStatic fun getInstance() = this
    @JvmStatic fun getDevice() = Device(KCTBluetoothManager.getInstance())
    @JvmStatic fun info() = getDevice()
    fun getDeviceInfo() = getDevice()

    /** The stored user, or a new one while none is saved. */
    fun getUserInfo(): UserInfo = UserInfo().queryFirst() ?: UserInfo()

    fun saveUserInfo(userInfo: UserInfo, sendToWatch: Boolean) {
        UserInfo().deleteAll()
        userInfo.save()
    }

    /** What the watch told at pairing; all null while none is paired. */
    class Device(watch: KCTBluetoothManager) {
        val bleName = watch.name
        val bleAddress = watch.address
        val deviceType = watch.deviceType
        val status = Status(watch.battery)
        val info get() = this
        fun getDeviceInfo() = this
    }

    class Status(val battery: Int?)
}
