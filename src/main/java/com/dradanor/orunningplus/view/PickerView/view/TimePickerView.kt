package com.dradanor.orunningplus.view.PickerView.view

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.NumberPicker
import android.widget.TextView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder
import java.util.Calendar

/** The date picker: the options picker's dialog with a year, a month and a day column; submit reports the date. */
class TimePickerView(private val builder: TimePickerBuilder) : Dialog(builder.context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pickerview_options)
        findViewById<TextView>(R.id.tvTitle).text = builder.titleText
        findViewById<TextView>(R.id.btnCancel).apply { setText(R.string.widget_cancel); setOnClickListener { dismiss() } }
        findViewById<TextView>(R.id.btnSubmit).apply { setText(R.string.widget_ok); setOnClickListener { submit(it) } }
    }

    private val date = builder.date
    private val pickers = listOf(
        column(R.id.options1, 1900, Calendar.getInstance().get(Calendar.YEAR), date.get(Calendar.YEAR)),
        column(R.id.options2, 1, 12, date.get(Calendar.MONTH) + 1),
        column(R.id.options3, 1, 31, date.get(Calendar.DAY_OF_MONTH)))

    private fun column(id: Int, min: Int, max: Int, value: Int) = findViewById<NumberPicker>(id).apply {
        visibility = View.VISIBLE
        minValue = min
        maxValue = max
        this.value = value
    }

    /** Reports the picked day at midnight (a day past the month's end becomes its last day), then closes. */
    private fun submit(v: View) {
        val picked = Calendar.getInstance().apply {
            clear()
            set(pickers[0].value, pickers[1].value - 1, 1)
            set(Calendar.DAY_OF_MONTH, minOf(pickers[2].value, getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        builder.listener.onTimeSelect(picked.time, v)
        dismiss()
    }
}
