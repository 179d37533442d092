package com.dradanor.orunningplus.view.scrollPickerView.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The picker: its items in one row, laid out by the horizontal layout manager it is given. */
class ScrollPickerHorizontalView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
