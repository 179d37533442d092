// Stand-in for kotlin-android-extensions' synthetic views of layout fragment_sleep_deatail_month (the plugin can't run here).
package kotlinx.android.synthetic.main.fragment_sleep_deatail_month

import android.app.Fragment
import android.view.View
import android.widget.TextView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.orunningplus.view.LinChart.LinChartLayout

/**
 * The view!! here throws when the fragment has no view, where the plugin's property gives null,
 * and lookups are not cached as the plugin caches them.
 */
val Fragment.dsv_month: DateSelectView get() = view!!.findViewById(R.id.dsv_month)
val Fragment.tv_sleep_details_time: TextView get() = view!!.findViewById(R.id.tv_sleep_details_time)
val Fragment.tv_sleep_details_goal: TextView get() = view!!.findViewById(R.id.tv_sleep_details_goal)
val Fragment.tv_sleep_month_avg: TextView get() = view!!.findViewById(R.id.tv_sleep_month_avg)
val Fragment.tv_sleep_month_deep: TextView get() = view!!.findViewById(R.id.tv_sleep_month_deep)
val Fragment.tv_sleep_month_light: TextView get() = view!!.findViewById(R.id.tv_sleep_month_light)
val Fragment.tv_sleep_month_avgs: TextView get() = view!!.findViewById(R.id.tv_sleep_month_avgs)
val Fragment.ll_sleep_month: View get() = view!!.findViewById(R.id.ll_sleep_month)
val Fragment.linChartLayout_sleep_details: LinChartLayout get() = view!!.findViewById(R.id.linChartLayout_sleep_details)
