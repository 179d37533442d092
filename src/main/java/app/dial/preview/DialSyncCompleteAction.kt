package app.dial.preview

import app.util.AppLogger
import y.c.p0.a

object DialSyncCompleteAction : a{
    /**
     * Only logs; list updates happen in DialSyncConsumer.
     */
    override fun run() {

        AppLogger.debug("表盘请求完成")
    }
}
