/*
 * Turns a touch gesture into one of four direction codes. ACTION_DOWN stores the start point.
 * ACTION_UP compares the end point with it and reports the sign of the larger movement to the
 * listener.
 */
package com.dradanor.orunningplus.view.drag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** The dial the time text is dragged on: each drag reports its main direction (TOP, BOTTOM, LEFT, RIGHT). */
class DialDragView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface OnTimeTextDirectionListener {
        fun onChange(direction: Int)
    }

    private var listener: OnTimeTextDirectionListener? = null
    private var downX = 0f
    private var downY = 0f

    fun setOnTimeTextDirectionListener(listener: OnTimeTextDirectionListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - downX
        val dy = event.y - downY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            // A tie goes to the vertical axis: dx = -30, dy = 10 gives LEFT, and dx = 20, dy = 20
            // gives BOTTOM. A release at the exact start point reports nothing.
            MotionEvent.ACTION_UP -> if (dx != 0f || dy != 0f) listener?.onChange(
                    if (abs(dx) > abs(dy)) (if (dx < 0) LEFT else RIGHT) else if (dy < 0) TOP else BOTTOM)
        }
        // Returning true claims the whole gesture, so ACTION_UP reaches this view.
        return true
    }

    companion object {
        const val TOP = 0
        const val BOTTOM = 1
        const val LEFT = 2
        const val RIGHT = 3
    }
}
