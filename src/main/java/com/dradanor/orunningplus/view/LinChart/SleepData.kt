package com.dradanor.orunningplus.view.LinChart

/** One charted sleep segment: its mode (0 awake, 1 light, 2 deep) and minutes. */
class SleepData(val sleepMode: Int, val subTime: Int)

/** One day of the chart: its segments (null for a day without sleep), its total minutes and its label. */
class SleepLineChartData(val data: List<SleepData>?, val total: Float, val label: String?)
