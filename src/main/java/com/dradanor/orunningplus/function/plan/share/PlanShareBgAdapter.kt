package com.dradanor.orunningplus.function.plan.share

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.ItemSelectBean

/** The share card's background choices: each row shows its picture, framed when it is the chosen one. */
open class PlanShareBgAdapter(layoutResId: Int, data: List<ItemSelectBean>) :
    BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ItemSelectBean) {
        helper.setImageResource(R.id.iv_share_item, item.imageRes)
        helper.itemView.setBackgroundColor(if (item.getSelected()) ContextCompat.getColor(helper.itemView.context, R.color.plan_share_selected) else 0)
    }
}
