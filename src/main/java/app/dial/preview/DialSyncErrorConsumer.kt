/*
 * Error callback for the dial sync stream, which reports the Throwable with a label.
 */
package app.dial.preview

import app.helper.AppHelper
import app.util.AppLogger
import io.reactivex.functions.Consumer

object DialSyncErrorConsumer : Consumer<Any>{

    override fun accept(t: Any) {

        AppHelper.reportThrowable("请求海量表盘异常: ", t as Throwable, AppLogger)
    }
}
