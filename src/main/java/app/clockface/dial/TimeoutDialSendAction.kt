/*
 * Rx action that logs a timeout and posts a DIAL_SEND_END event carrying false on the default
 * EventBus.
 */
package app.clockface.dial

import app.sport.core.event.TodayDateEvent
import app.util.AppLogger
import io.reactivex.functions.Action
import org.greenrobot.eventbus.EventBus

object TimeoutDialSendAction : Action {

    override fun run() {
        AppLogger.logger.info("--- 超时  DIAL_SEND_END  false")
        EventBus.getDefault().post(TodayDateEvent("DIAL_SEND_END", false))
    }

}
