package com.dradanor.orunningplus.view.scrollPickerView.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The picker: its items in one horizontal row. */
class ScrollPickerHorizontalView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
