// Stand-in for kotlin-android-extensions' synthetic views of the layout activity_plan_share.
package kotlinx.android.synthetic.main.activity_plan_share

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.ameliaaustin.R

/**
 * Every access searches the view tree anew, while the plugin caches each found view per activity.
 */
val Activity.toolbar: View get() = findViewById(R.id.toolbar)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_right: ImageView get() = findViewById(R.id.iv_right)
val Activity.user_name_tv: TextView get() = findViewById(R.id.user_name_tv)
val Activity.tv_plan_content: TextView get() = findViewById(R.id.tv_plan_content)
val Activity.tv_plan_share_date: TextView get() = findViewById(R.id.tv_plan_share_date)
val Activity.tv_plan_share_date_string: TextView get() = findViewById(R.id.tv_plan_share_date_string)
val Activity.distance_tv: TextView get() = findViewById(R.id.distance_tv)
val Activity.distance_num_tv: TextView get() = findViewById(R.id.distance_num_tv)
val Activity.calorie_tv: TextView get() = findViewById(R.id.calorie_tv)
val Activity.calorie_num_tv: TextView get() = findViewById(R.id.calorie_num_tv)
val Activity.total_time_tv: TextView get() = findViewById(R.id.total_time_tv)
val Activity.total_time_num_tv: TextView get() = findViewById(R.id.total_time_num_tv)
val Activity.tv_bg_string: TextView get() = findViewById(R.id.tv_bg_string)
val Activity.tv_data_color_string: TextView get() = findViewById(R.id.tv_data_color_string)
val Activity.ll_plan_share: View get() = findViewById(R.id.ll_plan_share)
val Activity.sport_user_image: ImageView get() = findViewById(R.id.sport_user_image)
val Activity.share_layout: View get() = findViewById(R.id.share_layout)
val Activity.share_bg_iv: ImageView get() = findViewById(R.id.share_bg_iv)
val Activity.rv_share_bg_select: RecyclerView get() = findViewById(R.id.rv_share_bg_select)
val Activity.rv_data_color_select: RecyclerView get() = findViewById(R.id.rv_data_color_select)
