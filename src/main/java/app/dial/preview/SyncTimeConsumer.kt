/*
 * Stores the list response's time in presenter.accessTime; the value must be a FirmAuthorization.
 */
package app.dial.preview

import com.dradanor.orunningplus.bean.FirmAuthorization
import io.reactivex.functions.Consumer

class SyncTimeConsumer(val presenter: DialPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        (t as FirmAuthorization).let { token ->
            presenter.accessTime = token.time
        }
    }

}
