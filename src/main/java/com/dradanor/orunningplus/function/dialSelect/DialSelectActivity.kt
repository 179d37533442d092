/*
 * Shows the watch's dials for choosing and editing, followed by a list of server dial files and a
 * list of preset dials. initData creates DialPresenter with this view and then reads mPresenter.
 * It hands one item list to the adapter and to both listeners, attaches the three lists, and calls
 * refreshDials last. The two file lists get data only through showLocalDials and showPrefabDials.
 * onDestroy hands off to the presenter's onDestroy.
 */
package com.dradanor.orunningplus.function.dialSelect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dial.preview.DialItem
import app.dial.preview.DialPresenter
import app.dial.preview.DialSelectEditListener
import app.dial.preview.DialSelectItemListener
import app.dial.preview.DialSelectPresenter
import app.dial.preview.DialSelectView
import app.dial.preview.EmptyDialItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DialFile
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean

/** The watch's dials to choose from (the selected one marked), then the dials the dial server offers and the preset dials. */
class DialSelectActivity : BaseActivity(), DialSelectView {
    lateinit var mPresenter: DialSelectPresenter
    lateinit var dialAdapter: DialItemAdapter
    /**
     * Both file adapters are built with the activity, so they exist before any presenter call and
     * start with no rows.
     */
    private val localAdapter = DialFileAdapter()
    private val prefabAdapter = DialFileAdapter()

    override fun getLayoutId() = R.layout.activity_dial_select

    override fun attachPresenter(p: DialSelectPresenter) {
        mPresenter = p
    }

    override fun initView() {
        initToolbar(getString(R.string.dial_select_title), true)
    }

    override fun initData() {
        // The new presenter is not kept here. The next line reads mPresenter, so this constructor
        // must call attachPresenter, or the lateinit read throws.
        DialPresenter(this)
        val items = mPresenter.getDialItems()
        // The same list object goes to the adapter and to both listeners, so whatever selection
        // they change is what the adapter draws.
        val select = DialSelectItemListener(this, items)
        dialAdapter = DialItemAdapter(items)
        // The listener marks the tapped dial; the rows are drawn again to show it.
        dialAdapter.setOnItemClickListener { adapter, view, position ->
            select.onItemClick(adapter, view, position)
            dialAdapter.notifyDataSetChanged()
        }
        val edit = DialSelectEditListener(this, items)
        // An edit tap is also followed by a redraw, since the edit listener works on the same
        // items.
        dialAdapter.setOnItemChildClickListener { adapter, view, position ->
            edit.onItemChildClick(adapter, view, position)
            dialAdapter.notifyDataSetChanged()
        }
        localAdapter.setOnItemClickListener(EmptyDialItemClickListener)
        prefabAdapter.setOnItemClickListener(EmptyDialItemClickListener)
        show(R.id.rv_dial_select, dialAdapter)
        show(R.id.rv_dial_local, localAdapter)
        show(R.id.rv_dial_prefab, prefabAdapter)
        // Called after all three lists are attached, so the file adapters are already on screen
        // when the presenter fills them.
        mPresenter.refreshDials()
    }

    private fun show(id: Int, adapter: RecyclerView.Adapter<*>) = findViewById<RecyclerView>(id).run {
        layoutManager = LinearLayoutManager(this@DialSelectActivity)
        this.adapter = adapter
    }

    /**
     * BaseQuickAdapter.setNewData replaces the rows and redraws them, taking a null list as an
     * empty one.
     */
    override fun showLocalDials(localDialList: List<LocalDialBean>?) = localAdapter.setNewData(localDialList)

    override fun showPrefabDials(fileList: List<PrefabDialBean>?) = prefabAdapter.setNewData(fileList)

    override fun onDestroy() {
        // Reads the lateinit mPresenter, so this assumes initData has run.
        mPresenter.onDestroy()
        super.onDestroy()
    }

    class DialItemAdapter(items: List<DialItem>) : BaseQuickAdapter<DialItem, BaseViewHolder>(R.layout.item_dial_select, items) {
        override fun convert(helper: BaseViewHolder, item: DialItem) {
            helper.setImageResource(R.id.iv_dial_mark, item.markId)
            // INVISIBLE keeps the row's size, so rows don't shift when the selection mark moves.
            helper.getView<View>(R.id.v_dial_selected).visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            Glide.with(helper.itemView.context).load(item.previewPath).into(helper.getView(R.id.iv_dial_preview))
            // Taps on the edit text go to the child-click listener, not to the row-click listener.
            helper.addOnClickListener(R.id.tv_dial_edit)
        }
    }

    class DialFileAdapter : BaseQuickAdapter<DialFile, BaseViewHolder>(R.layout.item_dial_file) {
        override fun convert(helper: BaseViewHolder, item: DialFile) {
            // LocalDialBean and PrefabDialBean rows bind the same way, since only the DialFile
            // name and preview are read.
            helper.setText(R.id.tv_dial_file_name, item.dialName)
            Glide.with(helper.itemView.context).load(item.dialPreviewPath).into(helper.getView(R.id.iv_dial_file_preview))
        }
    }
}
