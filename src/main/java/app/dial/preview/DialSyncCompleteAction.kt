/*
 * Completion callback for the dial sync stream, which only logs that it finished.
 */
package app.dial.preview

import app.util.AppLogger
import io.reactivex.functions.Action

object DialSyncCompleteAction : Action{
    override fun run() {

        AppLogger.debug("表盘请求完成")
    }
}
