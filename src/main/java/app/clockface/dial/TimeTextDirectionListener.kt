/*
 * Drag-view callback that copies each new time-text direction into the activity's
 * timeTextDirection and logs the stored value, with no range check on the direction.
 */
package app.clockface.dial

import app.util.AppLogger
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity
import com.dradanor.orunningplus.view.drag.DialDragView

class TimeTextDirectionListener(private val activity: CustomClockFaceActivity) : DialDragView.OnTimeTextDirectionListener {

    override fun onChange(direction: Int) {
        activity.timeTextDirection = direction
        AppLogger.logger.warn("dialTimeTextDirection = " + activity.timeTextDirection)
    }
}
