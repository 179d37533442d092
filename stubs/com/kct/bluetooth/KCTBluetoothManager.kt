// Stand-in for the KCT watch SDK's manager: one watch, unpaired and disconnected until pair(); one watch per app process.
package com.kct.bluetooth

import android.app.ActivityThread
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.kct.bluetooth.bean.CustomClockDialItem
import java.io.File

class KCTBluetoothManager private constructor() {
    var name: String? = null; private set
    var address: String? = null; private set
    var deviceType: String? = null; private set
    var battery: Int? = null; private set
    var adapterCode: String? = null; private set
    /** A paired watch is connected until it goes out of reach (false). */
    var isConnected = false
    /** The custom dials on the watch (dial files sent to it, each once), and the dial it shows. */
    val customClockDials = ArrayList<CustomClockDialItem>()
    var selectedDialId = 0L; private set

    /** Pairs the watch, as a person does in the phone's Bluetooth screen, and connects it. */
    fun pair(name: String, address: String, deviceType: String, battery: Int, adapterCode: String) {
        this.name = name; this.address = address; this.deviceType = deviceType; this.battery = battery; this.adapterCode = adapterCode
        isConnected = true
    }

    // Commands reach the watch only while it is connected.
    fun sendClockDial(path: String) {
        if (isConnected && customClockDials.none { it.file == path }) customClockDials.add(CustomClockDialItem((customClockDials.maxOfOrNull { it.dialId } ?: 0) + 1, path))
    }
    fun selectClockDial(dialId: Long) { if (isConnected) selectedDialId = dialId }
    fun deleteClockDial(cid: String) { if (isConnected) customClockDials.removeAll { it.dialId.toString() == cid } }

    /** Writes the dial's preview image (PNG, one colour per dial) to file. */
    fun customClockDialDownloadDialPreview(item: CustomClockDialItem, file: File) {
        if (!isConnected) return
        file.parentFile?.mkdirs()
        val preview = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        preview.eraseColor(Color.HSVToColor(floatArrayOf(item.dialId * 67f % 360f, 0.8f, 0.9f)))
        file.outputStream().use { preview.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private var app: Application? = null
        private var watch = KCTBluetoothManager()
        @JvmStatic fun getInstance(): KCTBluetoothManager {
            val current = ActivityThread.currentApplication()
            if (current !== app) { app = current; watch = KCTBluetoothManager() }
            return watch
        }
    }
}
