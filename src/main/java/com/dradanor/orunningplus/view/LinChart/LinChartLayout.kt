package com.dradanor.orunningplus.view.LinChart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.dradanor.ameliaaustin.R

/** The sleep chart: one bar a day, as high as the day's total against the largest. */
class LinChartLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var data: List<SleepLineChartData> = emptyList()
    private var widthPx = 0

    init { gravity = Gravity.BOTTOM }

    /** type 1 is the month chart, the only one drawn. */
    fun setData(data: List<SleepLineChartData>, widthPx: Int, type: Int) {
        this.data = data
        this.widthPx = widthPx
    }

    fun setView() {
        removeAllViews()
        val max = data.maxOfOrNull { it.total }?.takeIf { it > 0 } ?: 1f
        val height = resources.getDimension(R.dimen.sleep_chart_height)
        data.forEach {
            addView(View(context).apply { setBackgroundResource(R.color.sleep_chart_bar) },
                LayoutParams(widthPx / data.size, (height * it.total / max).toInt()))
        }
    }
}
