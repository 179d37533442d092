package app.config.data

import app.config.util.TimeUtils
import app.device.DeviceHolder
import com.dradanor.orunningplus.bean.SleepBean
import com.vicpin.krealmextensions.querySorted
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Date

/** The paired watch's sleep records. */
class SleepRepository {
    companion object {
        private fun bleAddress() = DeviceHolder.getInstance().getDeviceInfo().bleAddress

        /** The records of the night that ends on the day, in time order. */
        fun querySleepList(day: Date) = SleepBean().querySorted("date", Sort.ASCENDING,
            SleepDayQuery(bleAddress(), TimeUtils.sleepStartDate(day), TimeUtils.sleepsEndDate(day), TimeUtils.startoffDate(day)))

        /** The latest record of the night that ends on the day (it carries that night's light and deep minutes). */
        fun querySleepSummary(day: Date) = querySleepList(day).lastOrNull()

        /** The records from sleepStart to sleepEnd of the sleep day that starts at startOff (12:00 before it to 12:00). */
        class SleepDayQuery(bleAddress: String?, sleepStart: Date, sleepEnd: Date, private val startOff: Date) : (RealmQuery<SleepBean>) -> Unit {
            private val month = SleepMonthQuery(bleAddress, sleepStart, sleepEnd)
            override fun invoke(query: RealmQuery<SleepBean>) {
                month(query)
                query.greaterThanOrEqualTo("date", Date(startOff.time - 12 * 3600_000L)).lessThan("date", Date(startOff.time + 12 * 3600_000L))
            }
        }
    }
}
