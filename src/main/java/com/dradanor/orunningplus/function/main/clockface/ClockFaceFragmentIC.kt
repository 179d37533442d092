/*
 * Lists the dials of an IC watch, taken from a DialSelectPresenter. lazyLoadData creates a
 * DialPresenter and then reads the presenter field, which is only set through attachPresenter, so
 * the DialPresenter constructor must call attachPresenter first or the lateinit read throws. One
 * copied list of items is shared by the adapter, the row-tap listener and the edit-button
 * listener. After each of those listeners runs, the whole list is redrawn. sendDial looks up a
 * designed dial in Realm and sends its design file.
 */
package com.dradanor.orunningplus.function.main.clockface

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clockface.dial.KctDialItemClickListener
import app.clockface.dial.KctDialSelectListener
import app.device.DeviceHolder
import app.dial.preview.DialPresenter
import app.dial.preview.DialSelectPresenter
import app.dial.preview.DialSelectView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryFirst

/** The dial tab of IC watches: the watch's dials (a tap selects one, the edit button sends a designed one). */
class ClockFaceFragmentIC : BaseFragment(), DialSelectView {
    /**
     * The only assignment to this field is in attachPresenter.
     */
    private lateinit var presenter: DialSelectPresenter

    /** The watch has reported its dials. */
    val ready get() = ZdDialInfo().queryFirst() != null
    val watch get() = DeviceHolder.getDevice()

    override fun getLayoutId() = R.layout.fragment_clock_face_ic

    override fun attachPresenter(p: DialSelectPresenter) {
        presenter = p
    }

    fun dialPresenter() = presenter

    override fun lazyLoadData() {
        DialPresenter(this)
        // The presenter's items are copied into a mutable list that both listeners and the adapter
        // share.
        val items = presenter.getDialItems().toMutableList()
        val select = KctDialSelectListener(this, items)
        val edit = KctDialItemClickListener(this, items)
        val adapter = DialSelectActivity.DialItemAdapter(items)
        // Each listener runs first, and then every row is redrawn so the rows show the listener's
        // changes.
        adapter.setOnItemClickListener { a, v, p -> select.onItemClick(a, v, p); adapter.notifyDataSetChanged() }
        adapter.setOnItemChildClickListener { a, v, p -> edit.onItemChildClick(a, v, p); adapter.notifyDataSetChanged() }
        view!!.findViewById<RecyclerView>(R.id.rv_dial_ic).run {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }

    override fun showPrefabDials(fileList: List<PrefabDialBean>?) {}

    override fun showLocalDials(localDialList: List<LocalDialBean>?) {}

    companion object {
        /** Sends the watch the dial designed under [dialId]. */
        @JvmStatic
        fun sendDial(fragment: ClockFaceFragmentIC, dialId: Long) {
            // Takes the first ZdDialCustomEntity whose dialId matches. When there is no such row,
            // or the row has no design path, the user sees the dial_no_design toast instead.
            val design = ZdDialCustomEntity().query { equalTo("dialId", dialId) }.firstOrNull()?.dialDesignFilePath
            if (design == null) fragment.showToast(fragment.getString(R.string.dial_no_design))
            else KCTBluetoothManager.getInstance().sendClockDial(design)
        }
    }
}
