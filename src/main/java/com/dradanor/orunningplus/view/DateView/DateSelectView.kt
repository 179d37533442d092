/*
 * A month stepper. The month field holds what TimeUtils.fillFristOfMonth returns for the given
 * date, and setMonthTime shows it as yyyy-MM. The arrows call move, which shifts the month and
 * only afterwards notifies the listener. A call to setMonthTime from outside never notifies.
 */
package com.dradanor.orunningplus.view.DateView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.time.CalendarUtils
import app.config.util.TimeUtils
import com.dradanor.ameliaaustin.R
import java.util.Calendar
import java.util.Date

/** The month switch: shows a month; the arrows go to the previous or next one and tell the listener its first day. */
class DateSelectView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface onDateChageListener {
        fun OnChage(date: Date)
    }

    private var listener: onDateChageListener? = null
    private lateinit var month: Date

    init {
        inflate(context, R.layout.view_date_select, this)
        findViewById<View>(R.id.img_date_previous).setOnClickListener { move(-1) }
        findViewById<View>(R.id.img_date_next).setOnClickListener { move(1) }
        // Starts on the current month, so month is set before any arrow tap reads it.
        setMonthTime(Date())
    }

    fun setListener(listener: onDateChageListener) {
        this.listener = listener
    }

    fun setMonthTime(date: Date) {
        month = TimeUtils.fillFristOfMonth(date)
        findViewById<TextView>(R.id.tv_date_switch_time).text = CalendarUtils.format(month, "yyyy-MM")
    }

    private fun move(months: Int) {
        // Calendar.add carries across years, so January minus one gives December of the year
        // before. The listener gets the month as setMonthTime stored it.
        setMonthTime(Calendar.getInstance().apply { time = month; add(Calendar.MONTH, months) }.time)
        listener?.OnChage(month)
    }
}
