package com.dradanor.orunningplus.view.Progress

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A progress circle; nothing draws it, so the icon and colour the today helper gives it are not kept. */
class ProgressCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun setIconAndColor(icon: Int, color: Int) {}
}
