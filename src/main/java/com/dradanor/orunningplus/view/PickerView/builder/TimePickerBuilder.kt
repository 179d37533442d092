package com.dradanor.orunningplus.view.PickerView.builder

import android.content.Context
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener
import com.dradanor.orunningplus.view.PickerView.view.TimePickerView
import java.util.Calendar

/** Collects the settings of a date picker (year, month, day); [build] makes the picker. */
class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var titleText = ""
    internal var date: Calendar = Calendar.getInstance()

    fun setTitleText(text: String) = apply { titleText = text }
    fun setDate(date: Calendar) = apply { this.date = date }

    fun build() = TimePickerView(this)
}
