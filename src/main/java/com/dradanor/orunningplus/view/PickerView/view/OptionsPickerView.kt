/*
 * A dialog built from an OptionsPickerBuilder. init applies the builder's colours and texts and
 * wires the buttons: cancel only dismisses. setNPicker fills up to three NumberPicker columns and
 * then selects builder.selectOptions. Submit reports the three current values to the builder's
 * listener, then dismisses. setPicker is the same call under another name.
 */
package com.dradanor.orunningplus.view.PickerView.view

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.NumberPicker
import android.widget.TextView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder

/** The options picker: a dialog with a title bar (cancel, title, submit) and one column of options per list. */
class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) : Dialog(builder.context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pickerview_options)
        findViewById<View>(R.id.rv_topbar).setBackgroundColor(builder.titleBgColor)
        findViewById<View>(R.id.optionspicker).setBackgroundColor(builder.bgColor)
        findViewById<TextView>(R.id.tvTitle).apply { text = builder.titleText; setTextColor(builder.titleColor) }
        findViewById<TextView>(R.id.btnCancel).apply { text = builder.cancelText; setTextColor(builder.cancelColor); setOnClickListener { dismiss() } }
        findViewById<TextView>(R.id.btnSubmit).apply { text = builder.submitText; setTextColor(builder.submitColor); setOnClickListener { submit(it) } }
    }

    /**
     * Property initialisers and init blocks run in source order, so setContentView has already run
     * here and findViewById finds the views.
     */
    private val pickers = listOf(R.id.options1, R.id.options2, R.id.options3).map { findViewById<NumberPicker>(it) }
    private val labels = listOf(R.id.label1, R.id.label2, R.id.label3).map { findViewById<TextView>(it) }

    /** Independent columns, one per list given; a null list shows no column. */
    fun setNPicker(options1: List<T>, options2: List<T>?, options3: List<T>?) {
        listOf(options1, options2, options3).forEachIndexed { i, items ->
            if (items == null) return@forEachIndexed
            val label = builder.labels[i]
            pickers[i].apply {
                visibility = View.VISIBLE
                // Indexes run from 0 to size - 1. A list must not be empty, because NumberPicker
                // rejects a negative maxValue.
                maxValue = items.size - 1
                // With the label "km" and centerLabel false, option 5 shows as "5km". With
                // centerLabel true it shows "5", and the label appears in the TextView beside the
                // column.
                displayedValues = items.map { if (label == null || builder.centerLabel) "$it" else "$it$label" }.toTypedArray()
                setTextColor(builder.textColorCenter)
            }
            if (label != null && builder.centerLabel) labels[i].apply { text = label; visibility = View.VISIBLE }
        }
        // Runs after the columns' ranges are set, so the builder's indexes apply to the new lists.
        setSelectOptions(builder.selectOptions[0], builder.selectOptions[1], builder.selectOptions[2])
    }

    fun setPicker(options1: List<T>, options2: List<T>?, options3: List<T>?) = setNPicker(options1, options2, options3)

    @JvmOverloads
    fun setSelectOptions(option1: Int, option2: Int = 0, option3: Int = 0) {
        // All three pickers are set, hidden ones too, and submit reports the values of all three
        // whether shown or not.
        pickers[0].value = option1
        pickers[1].value = option2
        pickers[2].value = option3
    }

    /** What the submit button calls: reports the picked indexes, then closes. */
    private fun submit(v: View) {
        builder.listener.onOptionsSelect(pickers[0].value, pickers[1].value, pickers[2].value, v)
        dismiss()
    }
}
