/*
 * Error callback for downloadPreviews: it logs a warning and does not retry.
 */
package app.dial.preview

import app.util.AppLogger
import io.reactivex.functions.Consumer

object PreviewErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        AppLogger.warn("请求表盘预览图失败！！！")
    }
}
