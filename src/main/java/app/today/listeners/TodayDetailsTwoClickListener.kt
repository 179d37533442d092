/*
 * Opens DetailsActivity with TodayDataType 2, then posts the fragment's todayDate as a sticky
 * TodayDateEvent.
 */
package app.today.listeners

import android.content.Intent
import android.view.View
import app.sport.core.event.TodayDateEvent
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.main.todaySpecific.TodaySpecificFragment
import org.greenrobot.eventbus.EventBus

/**
 * 详细栏目
 */
class TodayDetailsTwoClickListener(private val fragment : TodaySpecificFragment) : View.OnClickListener{
    override fun onClick(p0: View?) {
        var intent = Intent(fragment.activity, DetailsActivity::class.java)
        intent.putExtra("TodayDataType", 2)
        fragment.startTo(intent)
        // A sticky event is held by EventBus, so a subscriber that registers later still receives
        // this date.
        EventBus.getDefault().postSticky(TodayDateEvent("TodayDate", fragment.todayDate))
    }
}
