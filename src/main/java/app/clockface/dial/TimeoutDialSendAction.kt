package app.clockface.dial

import app.sport.core.event.TodayDateEvent
import app.util.AppLogger
import f0.a.a.c
import y.c.p0.a

object TimeoutDialSendAction : a {

    /**
     * Runs on timeout and reports DIAL_SEND_END with a false result.
     */
    override fun run() {
        AppLogger.logger.info("--- 超时  DIAL_SEND_END  false")
        c.b().g(TodayDateEvent("DIAL_SEND_END", false))
    }

}
