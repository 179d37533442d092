/*
 * Implements the custom-dial presenter by reading Realm through krealmextensions, and binds itself
 * to the view as soon as it is constructed.
 */
package app.dial.preview

import app.config.BleAddressFilter
import app.device.DeviceHolder
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryFirst

class CustomDialPresenterImpl(private val view: CustomDialView): CustomDialPresenter {

    init {
        view.setPresenter(this)
    }

    override fun queryCustomDials(): List<ZdDialCustomEntity> {
        // Only dials saved under the current device's BLE address are returned.
        val address = DeviceHolder.getDevice().info.bleAddress
        return ZdDialCustomEntity().query(BleAddressFilter(address))
    }

    override fun getScreenType(): Int {
        // When no ZdDialInfo is stored, a fresh unsaved one supplies its default screenType
        // instead of a null result.
        var zdDialInfo = ZdDialInfo().queryFirst()
        if (zdDialInfo == null) {
            zdDialInfo = ZdDialInfo()
            zdDialInfo.id = zdDialInfo.incrementaID()
        }
        return zdDialInfo.screenType
    }


    override fun detach() {

    }
}
