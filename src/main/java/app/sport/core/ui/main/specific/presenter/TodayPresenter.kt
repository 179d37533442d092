package app.sport.core.ui.main.specific.presenter

import app.base.BasePresenter
import app.base.BaseView
import java.util.Date

/** Loads a day's data for the today screen. */
interface TodayPresenter : BaseView {
    fun setDate(date: Date)
}

/** The today screen: its date, and the day's data it shows. */
interface TodayView : BasePresenter<TodayPresenter> {
    val todayDate: Date
    fun showDay(date: Date, sleepMinutes: Int)
}
