/*
 * Draws a stroked circle in the last colour given and, when an icon id is set, that drawable
 * centred in the circle. setIconAndColor stores both and invalidates the view so it is redrawn.
 */
package com.dradanor.orunningplus.view.Progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A ring in its colour with its icon in the middle. */
class ProgressCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var icon = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }

    fun setIconAndColor(icon: Int, color: Int) {
        this.icon = icon
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius leaves one stroke width of margin, so a 100x80 view with stroke 8 gives r =
        // 40 - 8 = 32.
        val r = minOf(width, height) / 2f - paint.strokeWidth
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
        // An icon of 0 means none, and a resource that yields no drawable is skipped by the safe
        // call.
        if (icon != 0) context.getDrawable(icon)?.apply {
            // The half-size is r / 2, so the icon is a square of side r; for r = 32 it is 32x32.
            val s = (r / 2).toInt()
            setBounds(width / 2 - s, height / 2 - s, width / 2 + s, height / 2 + s)
            draw(canvas)
        }
    }
}
