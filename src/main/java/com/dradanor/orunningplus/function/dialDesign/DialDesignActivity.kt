/*
 * Lets the user design a dial from the dial id and item index given in the intent. initData builds
 * a DialPresenter from those extras and keeps its first selected DialItem as selectDialItem. It
 * lists every item in a horizontal picker with the selected one marked. It then adds MainFragment,
 * which draws selectDialItem, and NumberFragment, which offers the scale pickers; both read this
 * activity's fields. showDial draws both the picker rows and the main view.
 */
package com.dradanor.orunningplus.function.dialDesign

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.function.dial.DialPresenter
import app.dial.preview.DialItem
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView

/** Designs the dial it is given (dial id and item index): its dials in a picker, the selected one drawn, the scale pickers. */
open class DialDesignActivity : BaseActivity() {
    /**
     * Null when no item of the presenter is selected. MainFragment then draws nothing, and the
     * picker marks no row.
     */
    @JvmField var selectDialItem: DialItem? = null
    lateinit var mPresenter: DialPresenter
    lateinit var linearLayoutManager: LinearLayoutManager
    @JvmField var mainFragment: MainFragment? = null
    @JvmField var dialItemScrollPickerAdapter: ScrollPickerAdapter<DialItem>? = null

    override fun getLayoutId() = R.layout.activity_dial_design

    override fun initData() {
        initToolbar(getString(R.string.dial_design_title), true)
        // A missing extra falls back to dial id 0 and item index 0.
        mPresenter = DialPresenter(intent.getLongExtra("dial_design_dial_id", 0), intent.getIntExtra("dial_design_item_index", 0))
        selectDialItem = mPresenter.dataList.firstOrNull { it.selected }
        dialItemScrollPickerAdapter = ScrollPickerAdapter<DialItem>(R.layout.item_dial_design) { view, item ->
            showDial(view, item)
            // Kotlin's == uses equals here. INVISIBLE, unlike GONE, keeps the row's size, so rows
            // don't shift when the mark moves.
            view.findViewById<View>(R.id.v_dial_design_selected).visibility = if (item == selectDialItem) View.VISIBLE else View.INVISIBLE
        }.apply { setNewList(mPresenter.dataList) }
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<ScrollPickerHorizontalView>(R.id.scroll_picker_dial_design).run {
            layoutManager = linearLayoutManager
            adapter = dialItemScrollPickerAdapter
        }
        mainFragment = MainFragment()
        // Both fragments go in one transaction after selectDialItem is set, because their initView
        // reads it from this activity.
        fragmentManager.beginTransaction().add(R.id.fl_dial_design_main, mainFragment).add(R.id.fl_dial_design_number, NumberFragment()).commit()
    }

    companion object {
        /** A dial's design mark and its scale (style and dial id) in a view of item_dial_design's ids. */
        fun showDial(view: View, item: DialItem) {
            view.findViewById<ImageView>(R.id.iv_dial_design_mark).setImageResource(item.markId)
            // The dial_design_scale string receives the scale style first and the scale dial id
            // second.
            view.findViewById<TextView>(R.id.tv_dial_design_scale).text = view.context.getString(R.string.dial_design_scale, item.scaleStyle, item.scaleDialId)
        }
    }
}
