/*
 * Lists the paired watch's custom dials and sends each row's edit and delete taps to
 * DialCustomItemListener. initData creates CustomDialPresenterImpl with this view and reads the
 * presenter right after, then fills the adapter once from queryCustomDials. getDialog and
 * setDiologColor build the confirmation dialogs in the theme's text colour. onDestroy detaches the
 * presenter.
 */
package com.dradanor.orunningplus.function.dialSelect

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.util.AppSecurityParams
import app.dial.preview.CustomDialPresenter
import app.dial.preview.CustomDialPresenterImpl
import app.dial.preview.CustomDialView
import app.dial.preview.DialCustomItemListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.view.CommonDialog

/** The paired watch's custom dials, each with an edit and a delete button. */
class DialCustomActivity : BaseActivity(), CustomDialView {
    private lateinit var mPresenter: CustomDialPresenter
    val presenter get() = mPresenter
    var adapter: CustomDialAdapter? = null
    /**
     * Throws if read before initData has set the adapter.
     */
    val itemDialList get() = adapter!!.data

    override fun getLayoutId() = R.layout.activity_dial_custom

    override fun setPresenter(p: CustomDialPresenter) {
        mPresenter = p
    }

    override fun initData() {
        initToolbar(getString(R.string.dial_custom_title), true)
        // The new presenter is not kept here. The next line reads presenter, so this constructor
        // must already have called setPresenter, or the lateinit read throws.
        CustomDialPresenterImpl(this)
        adapter = CustomDialAdapter(presenter.queryCustomDials()).apply { setOnItemChildClickListener(DialCustomItemListener(this@DialCustomActivity)) }
        findViewById<RecyclerView>(R.id.rv_dial_custom).run {
            layoutManager = LinearLayoutManager(this@DialCustomActivity)
            adapter = this@DialCustomActivity.adapter
        }
    }

    fun getDialog(context: Context, title: String, message: String) = CommonDialog(context).setTitle(title).setMessage(message)

    /** The theme's text colour on the dialog's texts and buttons. */
    fun setDiologColor(dialog: CommonDialog) {
        // Leaves the dialog's own colours in place when no theme or no global text colour is
        // stored.
        val color = getThemeColor()?.globalTextColor ?: return
        for (id in intArrayOf(R.id.tv_dialog_title, R.id.tv_dialog_message, R.id.btn_dialog_ok, R.id.btn_dialog_cancel))
            // Needs the dialog's layout to be in place, or findViewById finds none of the four
            // ids. The colour string is parsed again for each view.
            dialog.findViewById<TextView>(id).setTextColor(AppSecurityParams.parseColor(color))
    }

    override fun onDestroy() {
        // Reads the lateinit presenter, so this assumes initData has run.
        presenter.detach()
        super.onDestroy()
    }

    class CustomDialAdapter(items: List<ZdDialCustomEntity>) : BaseQuickAdapter<ZdDialCustomEntity, BaseViewHolder>(R.layout.item_dial_custom, items) {
        override fun convert(helper: BaseViewHolder, item: ZdDialCustomEntity) {
            helper.setText(R.id.tv_dial_custom_id, item.dialId.toString())
            // Taps on these two ids reach the child-click listener set in initData, not the row
            // click.
            helper.addOnClickListener(R.id.tv_dial_bg_custom_item_edit, R.id.tv_dial_bg_custom_item_delete)
            // Glide ties the load to the row's context and places the preview into the row's image
            // view.
            Glide.with(helper.itemView.context).load(item.dialPreViewImg).into(helper.getView(R.id.iv_dial_custom_preview))
        }
    }
}
