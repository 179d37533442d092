/*
 * Shows four dial lists, each backed by a list this fragment owns: the server's dials, a FitCloud
 * watch's cloud dials, the dials stored on the phone and the watch's custom dials. initView binds
 * one adapter and click listener to each list, and lazyLoadData creates a ClockFacePresenter that
 * appends to the lists and then calls showDials to redraw them. sendDial starts a timeout timer
 * and hands the file to the watch manager. Posting a DIAL_SEND_END TodayDateEvent runs
 * onDialSendEnd, which stops the timer, clears sending and hides the progress views.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clockface.dial.CustomDialClickListener
import app.clockface.dial.DialCloudClickListener
import app.clockface.dial.DialDeleteConfirmListener
import app.clockface.dial.DialDownloadClickListener
import app.clockface.dial.DialLoadMoreListener
import app.clockface.dial.DialPushClickListener
import app.clockface.dial.DialRefreshListener
import app.clockface.dial.NoopLongConsumer
import app.clockface.dial.NoopThrowableConsumer
import app.clockface.dial.TimeoutDialSendAction
import app.config.ResourceIds
import app.device.AppConfigHolder
import app.sport.core.event.TodayDateEvent
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.crrepa.ble.conn.bean.CRPWatchFaceInfo
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.DialFile
import com.dradanor.orunningplus.view.CommonDialog
import com.kct.bluetooth.KCTBluetoothManager
import com.kct.bluetooth.bean.CustomClockDialItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

/**
 * The watch faces to send to the watch: the server's dials for it (CRP watches: their watch faces), a FitCloud watch's
 * cloud dials, the dials stored on the phone and the watch's own custom dials; pull to refresh, one send at a time.
 */
class ClockFaceFragment : BaseFragment() {
    /**
     * In this class only onDialSendEnd writes this flag, and it sets it back to false.
     */
    var sending = false
    var selectedPosition = 0
    /**
     * Both views are hidden when a send ends, and the safe calls skip them while they are null.
     */
    var downloadButton: AnimDownloadButton? = null
    var alphaView: View? = null
    var mPresenter: ClockFacePresenter? = null
    /**
     * The property reads the fragment's activity again on each access, so it must only be read
     * while the fragment is attached.
     */
    val mActivity: Activity get() = activity
    /**
     * The adapters share these four lists by reference, so the presenter's appends only show up on
     * screen after showDials is called.
     */
    val dialList = ArrayList<Any>()
    val cloudDialList = ArrayList<Any>()
    val localDialList = ArrayList<Any>()
    val kctDialList = ArrayList<Any>()
    /**
     * Holds the adapters in the order show registered them, which lets showDials redraw all four
     * lists at once.
     */
    private val adapters = ArrayList<BaseQuickAdapter<Any, BaseViewHolder>>()
    /**
     * Holds the pending timer started by sendDial; onDialSendEnd and onDestroyView dispose it.
     */
    private var timeout: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_clock_face

    override fun initView() {
        // Registering here lets onDialSendEnd receive the events posted by sendDial. onDestroyView
        // unregisters.
        registerEventBus(this)
        // The push listener is shared by the server list and the local list, so both handle a send
        // the same way.
        val push = DialPushClickListener(this)
        val download = DialDownloadClickListener(this)
        val custom = CustomDialClickListener(this)
        show(R.id.rv_dial, DialAdapter(dialList)).run {
            // The server list can hold mixed types. A CRPWatchFaceInfo.WatchFaceBean row goes to
            // the download listener, and any other bean, such as a DialBean.DataBean, goes to the
            // push listener.
            setOnItemChildClickListener { a, v, p -> (if (a.getItem(p) is CRPWatchFaceInfo.WatchFaceBean) download else push).onItemChildClick(a, v, p) }
            // Only the server list pages in more dials when scrolled to its end.
            setOnLoadMoreListener(DialLoadMoreListener(this@ClockFaceFragment))
        }
        show(R.id.rv_dial_cloud, DialAdapter(cloudDialList)).setOnItemChildClickListener(DialCloudClickListener(this))
        show(R.id.rv_dial_local, DialAdapter(localDialList)).setOnItemChildClickListener(push)
        // A tap on the delete button of a custom dial opens the confirm dialog. Any other child
        // click, which is the send button, goes to the custom listener.
        show(R.id.rv_dial_kct, KCTDialAdapter(kctDialList)).setOnItemChildClickListener { a, v, p ->
            if (v.id == R.id.tv_dial_delete) confirmDelete(kctDialList[p] as CustomClockDialItem) else custom.onItemChildClick(a, v, p)
        }
        // A pull to refresh goes to DialRefreshListener. This also covers the case where
        // lazyLoadData returned early because no watch was paired yet.
        view!!.findViewById<SmartRefreshLayout>(ResourceIds.srl_dial).setOnRefreshListener(DialRefreshListener(this))
    }

    /**
     * Registers the adapter for showDials, gives its RecyclerView a vertical linear layout and
     * returns the adapter so the caller can chain its click listeners.
     */
    private fun show(id: Int, adapter: BaseQuickAdapter<Any, BaseViewHolder>) = adapter.also {
        adapters.add(it)
        view!!.findViewById<RecyclerView>(id).run {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = it
        }
    }

    /** Starts the lists once a watch is paired; until then a pull to refresh tries again. */
    override fun lazyLoadData() {
        // With no paired watch, mPresenter stays null and the lists stay empty.
        if (AppConfigHolder.getInstance().getCode() == null) return
        mPresenter = ClockFacePresenter(this).apply { refresh() }
    }

    /**
     * Redraws every row of all four lists. It does not compare old and new contents.
     */
    fun showDials() = adapters.forEach { it.notifyDataSetChanged() }

    /**
     * The OK button has a null listener, so pressing it only closes the alert.
     */
    fun showAlert(message: String?, cancelable: Boolean, icon: Int, okButton: Boolean) {
        AlertDialog.Builder(mActivity).setIcon(icon).setMessage(message).setCancelable(cancelable)
            .apply { if (okButton) setPositiveButton(R.string.widget_ok, null) }.show()
    }

    private fun confirmDelete(item: CustomClockDialItem) {
        val dialog = CommonDialog(mActivity)
        dialog.setTitle(getString(R.string.dial_delete_title)).setMessage(getString(R.string.dial_delete_tip))
            .setOnClickBottomListener(DialDeleteConfirmListener(dialog, item.dialId.toString())).show()
        // The listener runs on any dismissal, confirmed or not. It keeps only the rows still found
        // in the watch manager's customClockDials, so a deleted dial drops out of the list.
        dialog.setOnDismissListener { kctDialList.retainAll(KCTBluetoothManager.getInstance().customClockDials); showDials() }
    }

    /** The end of a send (or its timeout): another send may start. */
    @Subscribe
    fun onDialSendEnd(event: TodayDateEvent) {
        // TodayDateEvent also carries other types; only DIAL_SEND_END ends a send.
        if (event.type != "DIAL_SEND_END") return
        // Cancels the pending timer so that the timeout action does not also fire for a send that
        // has already finished.
        timeout?.dispose()
        sending = false
        downloadButton?.visibility = View.GONE
        alphaView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Unregisters and disposes the timer so that neither an event nor the timeout reaches a
        // view that is gone.
        unRegisterEventBus(this)
        timeout?.dispose()
        super.onDestroyView()
    }

    /** A row of the server's, the cloud's or the phone's dials: its preview, name and send button. */
    class DialAdapter(list: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_clock_dial, list) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Picks a name and preview for each bean type. For a CRP watch face, the name is the
            // last path segment of its file, so "dials/face01.bin" shows "face01.bin", and there
            // is no preview. Any other type fails the cast.
            val (name, preview) = when (item) {
                is DialFile -> item.dialName to item.dialPreviewPath
                is DialBean.DataBean -> item.dialName to item.dialPreviewPath
                else -> (item as CRPWatchFaceInfo.WatchFaceBean).file?.substringAfterLast('/') to null
            }
            helper.setText(R.id.tv_dial_name, name)
            Glide.with(helper.itemView.context).load(preview).into(helper.getView(R.id.iv_dial_send_preview))
            // Declares the send button as a child view, so its taps reach the item-child listener
            // set in initView.
            helper.addOnClickListener(R.id.fl_dial_send)
        }
    }

    companion object {
        /**
         * The number of seconds sendDial waits before its timeout action runs.
         */
        const val SEND_TIMEOUT_SECONDS = 60L

        /** Sends the dial file at [path] (an address or a file) to the watch; a watch that doesn't take it is given up on after the timeout. */
        @JvmStatic
        fun sendDial(fragment: ClockFaceFragment, path: String?) {
            // The timer starts before the path and connection checks, so a send that is skipped
            // there still ends through the timeout action, which runs on the main thread.
            fragment.timeout = Observable.timer(SEND_TIMEOUT_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(NoopLongConsumer, NoopThrowableConsumer, TimeoutDialSendAction)
            val watch = KCTBluetoothManager.getInstance()
            // A null path or a disconnected watch returns without posting an end event, which
            // leaves only the timer to end the send.
            if (path == null || !watch.isConnected) return
            watch.sendClockDial(path)
            // Posted right after sendClockDial returns. With EventBus's default thread mode,
            // onDialSendEnd runs on this same thread and disposes the timer set above.
            EventBus.getDefault().post(TodayDateEvent("DIAL_SEND_END", true))
        }
    }
}
