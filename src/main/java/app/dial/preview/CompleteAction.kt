/*
 * Completion callback for downloadPreviews; it only writes a log line.
 */
package app.dial.preview

import app.util.AppLogger
import io.reactivex.functions.Action

object CompleteAction : Action {
    override fun run() {
        AppLogger.log("表盘请求完成")
    }
}
