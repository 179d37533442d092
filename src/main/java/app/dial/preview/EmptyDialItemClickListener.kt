/*
 * Item click listener with an empty body, so row taps on a list using it have no effect.
 */
package app.dial.preview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  没有任何效果的监听
 */
object EmptyDialItemClickListener : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
    }
}
