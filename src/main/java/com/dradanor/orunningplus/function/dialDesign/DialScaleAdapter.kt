/*
 * Shows scale items in a list, each row's text made by the label function the caller passes, so
 * one adapter serves both scale pickers of NumberFragment.
 */
package com.dradanor.orunningplus.function.dialDesign

import android.view.View
import app.core.main.function.dial.ScaleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R

/** A scale picker's rows: the [label] of each scale, the selected one marked. */
class DialScaleAdapter(items: List<ScaleItem>, private val label: (ScaleItem) -> String) : BaseQuickAdapter<ScaleItem, BaseViewHolder>(R.layout.item_dial_scale, items) {
    override fun convert(helper: BaseViewHolder, item: ScaleItem) {
        helper.setText(R.id.tv_dial_scale, label(item))
        // Reads item.selected on every bind, so the list has to be redrawn to move the mark after
        // a click changes it. INVISIBLE keeps each row's height.
        helper.getView<View>(R.id.v_dial_scale_selected).visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
    }
}
