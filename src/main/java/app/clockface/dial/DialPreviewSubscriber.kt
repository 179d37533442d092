/*
 * Observable source that uses the KCT Bluetooth manager to fetch a custom dial's preview into the
 * external cache as dial/<dialId>.preview.png. It then decodes that file and emits the bitmap once
 * before completing.
 */
package app.clockface.dial

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.kct.bluetooth.KCTBluetoothManager
import com.kct.bluetooth.bean.CustomClockDialItem
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.clockface.KCTDialAdapter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class DialPreviewSubscriber(private val item: CustomClockDialItem, private val adapter: KCTDialAdapter, view: ImageView) : ObservableOnSubscribe<Bitmap> {

    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val dir = File(
            OSportApplciation.instance.context.getExternalCacheDir(),
            "/dial/" + item.dialId + ".preview.png"
        )
        KCTBluetoothManager.getInstance()
            .customClockDialDownloadDialPreview(item, dir)

        // The file is decoded as soon as the download call returns. decodeFile gives null for a
        // missing or unreadable file, and RxJava 2 does not accept a null onNext value.
        emitter.onNext(BitmapFactory.decodeFile(dir.absolutePath))
        emitter.onComplete()
    }


}
