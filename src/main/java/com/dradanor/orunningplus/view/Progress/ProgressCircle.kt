package com.dradanor.orunningplus.view.Progress

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A progress circle; the today helper gives it its icon and colour. */
class ProgressCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var icon = 0
    private var color = 0

    fun setIconAndColor(icon: Int, color: Int) {
        this.icon = icon
        this.color = color
    }
}
