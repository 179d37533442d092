/*
 * Handles pull-to-refresh on the Today screen: resets the fragment to the current date, ends the
 * refresh animation after a delay, saves the date and then refreshes the presenter or creates one.
 */
package app.today.listeners

import app.device.AppConfigHolder
import app.sport.core.ui.main.specific.presenter.TodayPresenter
import app.sport.core.ui.main.specific.presenter.TodayPresenterImpl
import app.util.AppLogger
import com.dradanor.orunningplus.function.main.todaySpecific.TodaySpecificFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TodayRefreshListener(private val fragment: TodaySpecificFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Runs first so that the saveDate below stores todayDate as it stands after this update.
        fragment.updateDate(AppConfigHolder.getInstance().currentDate())
        //启用刷新方法
        AppLogger.log("启用刷新方法  下拉 ")
        (refreshLayout as SmartRefreshLayout).finishRefresh(2000)
        // refreshLayout must be a SmartRefreshLayout for the cast above, whose finishRefresh
        // argument is a delay in milliseconds.
        AppConfigHolder.getInstance().saveDate(fragment.todayDate)
        //初始化首页数据
        AppLogger.log("初始化首页数据  下拉 ")
        // mPresenter is lateinit: an unset one counts as absent
        val presenter: TodayPresenter? = try {
            fragment.mPresenter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // An existing presenter is handed the date directly.
        if (presenter != null) {
            AppLogger.log("初始化首页数据 setDate ")
            presenter.setDate(fragment.todayDate)
        } else {
            // A new presenter is stored on the fragment before attachView, and setDate is not
            // called for it here.
            val newPresenter = TodayPresenterImpl()
            fragment.mPresenter = newPresenter
            newPresenter.attachView(fragment)
        }
    }
}
