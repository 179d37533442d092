/*
 * Passes a tap on a reminder row to the adapter's item listener, together with that row's bean.
 * Nothing happens while itemListener is null.
 */
package app.ui.remind.listener

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.function.main.remind.RemindAdapter

/**
 * 提醒条目点击监听
 */
class RemindItemClickListener(
    private val adapter: RemindAdapter,
    holder: BaseViewHolder,
    private val bean: RemindBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemListener?.onItemClick(bean)
    }
}
