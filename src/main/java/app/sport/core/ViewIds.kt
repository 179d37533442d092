package app.sport.core

import com.dradanor.ameliaaustin.R

/** The ids of the reminder settings screen's time texts. */
object ViewIds {
    val tv_time_interval = R.id.tv_time_interval
    val tv_time_start = R.id.tv_time_start
    val tv_time_end = R.id.tv_time_end
}
