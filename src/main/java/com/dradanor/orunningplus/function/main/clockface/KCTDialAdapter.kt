/*
 * Binds the watch's custom dials into the same row layout that DialAdapter uses. Each row shows
 * the dial id as its name, makes the delete button visible and routes both the send and delete
 * buttons to the item-child listener. On every bind, the row's preview is fetched from the watch
 * on the io scheduler and delivered to the image view on the main thread.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import app.clockface.dial.DialPreviewConsumer
import app.clockface.dial.DialPreviewSubscriber
import app.clockface.dial.NoopThrowableConsumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.kct.bluetooth.bean.CustomClockDialItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The watch's custom dials, each with the preview fetched from the watch, a send button and a delete button. */
@SuppressLint("CheckResult")
class KCTDialAdapter(list: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_clock_dial, list) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val preview = helper.getView<ImageView>(R.id.iv_dial_send_preview)
        // Every item must be a CustomClockDialItem, or the cast throws. The dial's numeric id is
        // the text shown as its name.
        helper.setText(R.id.tv_dial_name, (item as CustomClockDialItem).dialId.toString())
        // The layout is shared with DialAdapter, and this adapter turns on the delete button
        // explicitly.
        helper.getView<View>(R.id.tv_dial_delete).visibility = View.VISIBLE
        helper.addOnClickListener(R.id.fl_dial_send, R.id.tv_dial_delete)
        // A new fetch starts on every bind, including rebinds from notifyDataSetChanged. Errors go
        // to a consumer that ignores them.
        Observable.create(DialPreviewSubscriber(item, this, preview))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DialPreviewConsumer(this, preview), NoopThrowableConsumer)
    }
}
