// Stand-in for kotlin-android-extensions' synthetic views of the layout activity_plan_change_days.
package kotlinx.android.synthetic.main.activity_plan_change_days

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dradanor.ameliaaustin.R

/**
 * Each access runs findViewById again, whereas the plugin's synthetic properties cache views per
 * activity.
 */
val Activity.toolbar: View get() = findViewById(R.id.toolbar)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.tv_add_rcpcat: TextView get() = findViewById(R.id.tv_add_rcpcat)
val Activity.tv_reminder_add_repeat_sun: TextView get() = findViewById(R.id.tv_reminder_add_repeat_sun)
val Activity.tv_reminder_add_repeat_mon: TextView get() = findViewById(R.id.tv_reminder_add_repeat_mon)
val Activity.tv_reminder_add_repeat_tue: TextView get() = findViewById(R.id.tv_reminder_add_repeat_tue)
val Activity.tv_reminder_add_repeat_wed: TextView get() = findViewById(R.id.tv_reminder_add_repeat_wed)
val Activity.tv_reminder_add_repeat_thu: TextView get() = findViewById(R.id.tv_reminder_add_repeat_thu)
val Activity.tv_reminder_add_repeat_fri: TextView get() = findViewById(R.id.tv_reminder_add_repeat_fri)
val Activity.tv_reminder_add_repeat_sat: TextView get() = findViewById(R.id.tv_reminder_add_repeat_sat)
val Activity.ll_week_day: View get() = findViewById(R.id.ll_week_day)
val Activity.rl_plan_change_days: View get() = findViewById(R.id.rl_plan_change_days)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ll_plan_created: View get() = findViewById(R.id.ll_plan_created)
