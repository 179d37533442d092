/*
 * Binds RemindBean rows, showing each row's type image, time and on/off switch. Every bind
 * installs new switch and row click listeners that are given this adapter, the holder and the
 * bean. The caller sets the two listener fields.
 */
package com.dradanor.orunningplus.function.main.remind

import android.widget.ImageView
import app.ui.remind.listener.RemindItemClickListener
import app.ui.remind.listener.RemindSwitchClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.RemindBean
import kotlin.jvm.internal.Ref

/** The reminder rows: type, time and an on/off switch; a row click and a switch flip go to the listeners its caller sets. */
class RemindAdapter(data: List<RemindBean>) : BaseQuickAdapter<RemindBean, BaseViewHolder>(R.layout.item_remind, data) {

    /**
     * These are callback types for a row tap and a switch flip, kept in itemListener and
     * switchListener.
     */
    interface OnItemClickListener { fun onItemClick(bean: RemindBean) }
    interface OnSwitchChangedListener { fun onSwitchChanged(open: Boolean, bean: RemindBean) }

    var itemListener: OnItemClickListener? = null
    var switchListener: OnSwitchChangedListener? = null
    /**
     * Types 1 to 6 map to indexes 0 to 5. For example, type 3 gives the sport image, and any other
     * type leaves the image view as it is.
     */
    private val typeImages = listOf(R.mipmap.type_wakeup_select, R.mipmap.type_meeting_select, R.mipmap.type_sport_select,
        R.mipmap.type_eat_select, R.mipmap.type_medcine_select, R.mipmap.type_sleep_select)

    override fun convert(helper: BaseViewHolder, item: RemindBean) {
        typeImages.getOrNull(item.type - 1)?.let { helper.setImageResource(R.id.img_remind_type, it) }
        // The time is zero-padded, so 7 and 5 show as "07:05".
        helper.setText(R.id.tv_remind_time, "%02d:%02d".format(item.startHour, item.startMinute))
        val switchImage = helper.getView<ImageView>(R.id.img_remind_switch)
        switchImage.setImageResource(if (item.open) R.mipmap.reminder_switch_selected else R.mipmap.reminder_switch_default)
        // A mutable holder, seeded from item.open, gives the switch listener a state it can flip
        // across clicks without rebinding the row.
        val selected = Ref.BooleanRef().apply { element = item.open }
        // The listeners are replaced on each bind, so a recycled view always acts on the bean it
        // currently shows.
        switchImage.setOnClickListener(RemindSwitchClickListener(selected, switchImage, this, helper, item))
        helper.itemView.setOnClickListener(RemindItemClickListener(this, helper, item))
    }
}
