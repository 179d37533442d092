/*
 * Fills ClockFaceFragment's lists, first from local sources and then from the dial server. The
 * watch's custom dials and the LocalDialBean rows stored in Realm are appended and shown at once.
 * The server request runs on the io scheduler, and its result is mapped into a bean type that
 * depends on the device type, then appended on the main thread. addNew keys each dial by its file,
 * so repeated refreshes do not add rows that are already in a list.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.annotation.SuppressLint
import app.clockface.dial.ClockDialApi
import app.config.util.AppSecurityParams
import app.device.DeviceHolder
import app.sport.core.util.RetrofitFactory
import app.support.common.helper.codec.JavaUtil
import app.util.AppLogger
import com.crrepa.ble.conn.bean.CRPWatchFaceInfo
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.bean.LocalDialBean
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.queryAll
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Fills ClockFaceFragment's lists from the watch, the phone's store and the dial server (checkClockDial). */
@SuppressLint("CheckResult")
class ClockFacePresenter(private val view: ClockFaceFragment) {
    /** The fragment has emptied the lists. */
    fun refresh() = loadMore()

    /** Adds the dials that the lists lack. */
    fun loadMore() {
        val watch = KCTBluetoothManager.getInstance()
        // The local sources are shown before the network call, so they appear even when the server
        // step is skipped or fails.
        view.kctDialList.addNew(watch.customClockDials)
        view.localDialList.addNew(LocalDialBean().queryAll())
        view.showDials()
        val code = watch.adapterCode
        val url = OSportApplciation.getFirebaseRemoteConfig().getString("otav2_url")
        // The server is skipped when the watch reports no adapter code or when the remote-config
        // value is not an http(s) address.
        if (code.isNullOrEmpty() || !url.startsWith("http")) return
        val type = DeviceHolder.getDevice().deviceType
        // Maps the device type to the protocol id that is sent to the server: "1" for FitCloud,
        // "2" for CRP and "0" for anything else.
        val protoId = when (type) { "DEVICE_FITCLOUD" -> "1"; "DEVICE_CRP" -> "2"; else -> "0" }
        // The time is Unix seconds, sent as a string.
        val time = (System.currentTimeMillis() / 1000).toString()
        val context = OSportApplciation.getContext()
        // The signature is the MD5 hash of protoId, code, "1" and time, joined in that order. For
        // example, protoId "2", code "A7", and time "1000" are hashed as "2A711000".
        RetrofitFactory.retrofit(url).create(ClockDialApi::class.java)
            .checkClockDial("1", protoId, code, time, JavaUtil.md5Decode32(protoId + code + "1" + time),
                AppSecurityParams.getAppKey(context), AppSecurityParams.getAppVersion(context).toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                val dials = bean.data.orEmpty()
                // FitCloud dials go to the cloud list as DialFitCloudBean entries with an empty
                // bin path when filePath is null. CRP dials are wrapped as watch faces with their
                // file paths. Other devices get the raw DataBeans in dialList.
                when (type) {
                    "DEVICE_FITCLOUD" -> view.cloudDialList.addNew(dials.map { DialFitCloudBean.DataBean(it.filePath.orEmpty(), it.dialName, it.dialPreviewPath) })
                    "DEVICE_CRP" -> view.dialList.addNew(dials.map { CRPWatchFaceInfo.WatchFaceBean(it.filePath) })
                    else -> view.dialList.addNew(dials)
                }
                view.showDials()
            }, { AppLogger.warn("表盘请求失败 $it") })
    }

    /** A dial is told by its file. */
    private fun MutableList<Any>.addNew(items: List<Any>) {
        // Only an item whose file key is not already in the list is appended. Two new items that
        // share a file are both added, because they are checked only against the existing list.
        // For example, if the list holds "a.bin" and the items are "a.bin" and "b.bin", only
        // "b.bin" is added.
        val have = map { fileOf(it) }
        addAll(items.filter { fileOf(it) !in have })
    }

    /**
     * The key is the bean's file path or bin address. A type not listed here is its own key, which
     * makes it compare by equals.
     */
    private fun fileOf(dial: Any): Any? = when (dial) {
        is DialBean.DataBean -> dial.filePath
        is LocalDialBean -> dial.filePath
        is DialFitCloudBean.DataBean -> dial.binUrl
        is CRPWatchFaceInfo.WatchFaceBean -> dial.file
        else -> dial
    }
}
