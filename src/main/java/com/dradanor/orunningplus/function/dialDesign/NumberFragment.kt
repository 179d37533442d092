/*
 * Builds the design screen's two scale lists from the host's selected dial. initView makes four
 * style items (0..3) and four dial-id items (1..4), marking the one that matches the selected
 * dial. show gives each list an adapter and a DialScaleClickListener with the mode, this fragment,
 * the items and the adapter.
 */
package com.dradanor.orunningplus.function.dialDesign

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.function.dial.ScaleItem
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** The design screen's scale pickers: the scale styles (mode 0) and the scale dial ids (mode 1). */
class NumberFragment : BaseFragment() {
    lateinit var dialDesignActivity: DialDesignActivity

    override fun getLayoutId() = R.layout.fragment_dial_number

    override fun initView() {
        dialDesignActivity = activity as DialDesignActivity
        val dial = dialDesignActivity.selectDialItem
        // With no selected dial every comparison is made with null, so no row starts marked. With
        // scaleStyle 2, the third row is marked.
        show(R.id.rv_dial_scale_style, 0, (0..3).map { ScaleItem(it == dial?.scaleStyle, 0, it) }) { getString(R.string.dial_scale_style, it.style) }
        // ScaleItem takes the selected flag, the dial id and the style in that order. Here the
        // dial id varies and the style stays 0, the reverse of the line above.
        show(R.id.rv_dial_scale_id, 1, (1..4).map { ScaleItem(it == dial?.scaleDialId, it, 0) }) { getString(R.string.dial_scale_id, it.dialId) }
    }

    private fun show(id: Int, mode: Int, items: List<ScaleItem>, label: (ScaleItem) -> String) {
        val adapter = DialScaleAdapter(items, label)
        adapter.setOnItemClickListener(DialScaleClickListener(mode, this, items, adapter))
        requireView().findViewById<RecyclerView>(id).run {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }
}
