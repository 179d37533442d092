package app.config

import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import io.realm.RealmQuery

/** The query for the custom dials of the watch with this address. */
class BleAddressFilter(private val address: String?) : (RealmQuery<ZdDialCustomEntity>) -> Unit {
    override fun invoke(query: RealmQuery<ZdDialCustomEntity>) {
        query.equalTo("macAddress", address)
    }
}
