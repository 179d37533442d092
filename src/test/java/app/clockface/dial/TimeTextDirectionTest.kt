/*
 * Drives the clock-face screen's dial view with synthetic touches and checks the direction the
 * activity then records for the time text. Each gesture is one down and one up event sent straight
 * to the view, with no moves between, so the view's own touch handling turns the start and end
 * points into a direction.
 */
package app.clockface.dial

import android.os.SystemClock
import android.view.MotionEvent
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity
import com.dradanor.orunningplus.view.drag.DialDragView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeTextDirectionTest {
    @Test
    fun aDragOnTheDialSetsTheTimeTextDirection() {
        val activity = Robolectric.buildActivity(CustomClockFaceActivity::class.java).setup().get()
        val dial = activity.findViewById<DialDragView>(R.id.dial_drag_view)
        // Both events share one down time, and the up comes 50 ms later at the end point.
        fun drag(x: Float, y: Float, toX: Float, toY: Float) {
            val t = SystemClock.uptimeMillis()
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, toY, 0))
        }
        // The first drag moves 80 left and 10 down and expects LEFT. The second moves 10 left and
        // 80 down and expects BOTTOM.
        drag(100f, 100f, 20f, 110f)
        assertEquals(DialDragView.LEFT, activity.timeTextDirection)
        drag(100f, 100f, 90f, 180f)
        assertEquals(DialDragView.BOTTOM, activity.timeTextDirection)
        // A tap is no drag: the direction stays.
        drag(50f, 50f, 50f, 50f)
        assertEquals(DialDragView.BOTTOM, activity.timeTextDirection)
    }
}
