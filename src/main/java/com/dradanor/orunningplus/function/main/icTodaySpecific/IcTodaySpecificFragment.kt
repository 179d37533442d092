/*
 * Shows the readings for one date on an IC watch. lazyLoadData runs four Realm queries through
 * IcTodayRealmQuery, each chosen by a mode number and an argument. It maps each query to its value
 * field and writes the values, joined by spaces, into a formatted label.
 */
package com.dradanor.orunningplus.function.main.icTodaySpecific

import android.widget.TextView
import app.device.AppConfigHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BloodOxygenBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.WeightBean
import com.vicpin.krealmextensions.query
import io.realm.RealmModel
import io.realm.RealmQuery
import java.util.Date

/** The IC watch's today screen: the paired watch's readings of its date. */
class IcTodaySpecificFragment : BaseFragment() {
    @JvmField var currentDate: Date = AppConfigHolder.currentDate()

    override fun getLayoutId() = R.layout.fragment_ic_today_specific

    override fun lazyLoadData() {
        // Modes 0, 2 and 3 receive this fragment as the argument, while mode 1 (pressure) receives
        // currentDate directly.
        show(R.id.tv_ic_heart_rate, R.string.ic_heart_rate, HeartRateBean().select(0, this).map { it.heartRate })
        show(R.id.tv_ic_pressure, R.string.ic_pressure, FreshPressureBean().select(1, currentDate).map { it.pressureValue })
        show(R.id.tv_ic_weight, R.string.ic_weight, WeightBean().select(2, this).map { it.weightValue })
        show(R.id.tv_ic_blood_oxygen, R.string.ic_blood_oxygen, BloodOxygenBean().select(3, this).map { it.bloodOxygen })
    }

    private fun show(id: Int, label: Int, values: List<Any>) {
        // The values are joined with single spaces into the label's format argument, so a date
        // with no readings gives the label with nothing in its place.
        view!!.findViewById<TextView>(id).text = getString(label, values.joinToString(" "))
    }

    /**
     * The query object is cast unchecked to the receiver lambda that krealmextensions' query
     * expects, typed to the bean it is called on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : RealmModel> T.select(mode: Int, argument: Any) = query(IcTodayRealmQuery(mode, argument) as RealmQuery<T>.() -> Unit)
}
