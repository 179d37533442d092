/*
 * Runs after the dial-list request from DialPresenter.refreshDials completes, then asks the server
 * to check the dial. It maps the device type to a protocol id and signs protoId, code, the
 * constant 1 and presenter.accessTime with an MD5 digest. SyncTimeConsumer must already have
 * stored the server time in presenter.accessTime.
 */
package app.dial.preview

import app.device.DeviceHolder
import app.clockface.dial.ClockDialApi
import app.util.AppLogger
import app.config.util.AppSecurityParams
import app.sport.core.util.RetrofitFactory
import app.support.common.helper.codec.JavaUtil
import com.dradanor.orunningplus.OSportApplciation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class ClockDialAction(val presenter: DialPresenter, val code: String?) : Action {
    override fun run() {
        AppLogger.log("授时请求成功  ")

        // Without a code there is nothing to sign, so no request is sent.
        if (code.isNullOrEmpty()){ return }
        var deviceType: String? = ""
        val deviceInfo = DeviceHolder.getDevice().getDeviceInfo()
        deviceType = deviceInfo.deviceType

        var protoId = ""
        if (deviceType != null) {
            // FUNDO and OPLAYER share protocol 0, and unknown or null types fall back to 0 with a
            // warning.
            protoId = when (deviceType) {
                "DEVICE_FUNDO" -> "0"
                "DEVICE_OPLAYER" -> "0"
                "DEVICE_FITCLOUD" -> "1"
                "DEVICE_CRP" -> "2"
                else -> {
                    AppLogger.warn("未知设备类型")
                    "0"
                }
            }
        } else {
            protoId = "0"
            AppLogger.warn("未知设备类型")
        }

        val formatTime = presenter.accessTime
        // Example: protoId 2, code X9 and accessTime 500 give the signed string 2X91500.
        val builder =
            StringBuilder().append(protoId.trim()).append(code.trim())
                .append("1")
                .append(formatTime)
        val md5 = JavaUtil.md5Decode32(builder.toString())
        AppLogger.log("表盘请求参数  protoID  $protoId" + " code  " + code + "  AccessTimeLimit " + presenter.accessTime + "  md5  " + md5)
        // The constructor seeds accessTime with the current seconds, so zero here can only come
        // from a later write of a zero time.
        if (presenter.accessTime == 0L || md5.isEmpty()) {
            AppLogger.log("表盘 服務器參數拼接错误  $builder" )
            return
        }
        val url = OSportApplciation.getFirebaseRemoteConfig().getString("otav2_url")
        AppLogger.log("checkClockDial $url")

        RetrofitFactory.retrofit(url).create(ClockDialApi::class.java)
            .checkClockDial("1",protoId, code, formatTime.toString(), md5,AppSecurityParams.getAppKey(OSportApplciation.getContext()),AppSecurityParams.getAppVersion(OSportApplciation.getContext()).toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DialSyncConsumer(presenter), DialSyncErrorConsumer, DialSyncCompleteAction)


    }

}
