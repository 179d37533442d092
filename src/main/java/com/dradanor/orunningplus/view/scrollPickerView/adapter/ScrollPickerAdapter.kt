package com.dradanor.orunningplus.view.scrollPickerView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The picker's items, each a row of [layoutId] that [bind] fills; a new list shows at the next refresh. */
class ScrollPickerAdapter<T>(private val layoutId: Int, private val bind: (View, T) -> Unit) : RecyclerView.Adapter<ScrollPickerAdapter.Holder>() {
    private var list: List<T> = emptyList()

    fun setNewList(list: List<T>) {
        this.list = list
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.itemView, list[position])

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
