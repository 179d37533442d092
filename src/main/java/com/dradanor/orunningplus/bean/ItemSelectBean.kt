package com.dradanor.orunningplus.bean

/** One choice of a picture list (its image and whether it is the chosen one). */
class ItemSelectBean(val imageRes: Int, private var selected: Boolean) {
    fun getSelected() = selected
    fun setSelected(selected: Boolean) { this.selected = selected }
}
