// Stand-in for kotlin-android-extensions' synthetic views of layout activity_notifi_manager.
package kotlinx.android.synthetic.main.activity_notifi_manager

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.view.them.ToolbarTextView

/**
 * Calls findViewById on every access, unlike the plugin, which caches found views per activity.
 */
val Activity.toolbar: RelativeLayout get() = findViewById(R.id.toolbar)
val Activity.toolbar_title: ToolbarTextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ttv_selectAll: ToolbarTextView get() = findViewById(R.id.ttv_selectAll)
val Activity.ll_notigi_bgk: LinearLayout get() = findViewById(R.id.ll_notigi_bgk)
val Activity.rv_notifi: RecyclerView get() = findViewById(R.id.rv_notifi)
