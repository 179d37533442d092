/*
 * Passes the list's load-more request on to the fragment's presenter. The presenter must already
 * be set, because the non-null assertion throws otherwise.
 */
package app.clockface.dial

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment

/**
 * 加载更多表盘
 */
class DialLoadMoreListener(private val fragment: ClockFaceFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.mPresenter!!.loadMore()
    }
}
