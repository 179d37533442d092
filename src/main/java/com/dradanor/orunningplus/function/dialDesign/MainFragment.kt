/*
 * Draws the design screen's selected dial into its own item_dial_design view, using the drawing
 * routine of DialDesignActivity.
 */
package com.dradanor.orunningplus.function.dialDesign

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment

/** The selected dial of the design screen. */
class MainFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.item_dial_design

    override fun initView() = refreshDial()

    fun refreshDial() {
        // Returns without drawing when no dial is selected. It needs a created view and a
        // DialDesignActivity host, or requireView or the cast throws.
        DialDesignActivity.showDial(requireView(), (activity as DialDesignActivity).selectDialItem ?: return)
    }
}
