package com.dradanor.orunningplus.function.main.clockface

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The progress shown over a dial while it is sent to the watch. */
class AnimDownloadButton(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun startAnimating() {
        isIndeterminate = true
    }
}
