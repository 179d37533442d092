package app.config.data

import com.dradanor.orunningplus.bean.SleepBean
import io.realm.RealmQuery
import java.util.Date

/** The watch's sleep records from start (inclusive) to end. */
class SleepMonthQuery(private val bleAddress: String?, private val start: Date, private val end: Date) : (RealmQuery<SleepBean>) -> Unit {
    override fun invoke(query: RealmQuery<SleepBean>) {
        query.equalTo("macAddress", bleAddress).greaterThanOrEqualTo("date", start).lessThan("date", end)
    }
}
