/*
 * Rx consumer that casts each emitted value to a nullable Bitmap and sets it on the given
 * ImageView. Any non-Bitmap value throws ClassCastException.
 */
package app.clockface.dial

import android.graphics.Bitmap
import android.widget.ImageView
import com.dradanor.orunningplus.function.main.clockface.KCTDialAdapter
import io.reactivex.functions.Consumer

class DialPreviewConsumer(private val adapter: KCTDialAdapter, private val imageView: ImageView) : Consumer<Any?> {
    override fun accept(o: Any?) {
        imageView.setImageBitmap((o as Bitmap?))
    }

}
