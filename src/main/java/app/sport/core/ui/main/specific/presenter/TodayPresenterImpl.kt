package app.sport.core.ui.main.specific.presenter

import app.config.data.SleepRepository
import app.config.util.TimeUtils
import java.util.Date

class TodayPresenterImpl : TodayPresenter {
    private lateinit var view: TodayView

    /** Takes the view and loads its date. */
    fun attachView(view: TodayView) {
        this.view = view
        setDate(view.todayDate)
    }

    /** The night that ended on the date: its last record's light and deep minutes. */
    override fun setDate(date: Date) {
        view.showDay(date, SleepRepository.querySleepSummary(TimeUtils.fillBeforeDate(date))?.let { it.light + it.deep } ?: 0)
    }
}
