/*
 * Contract for listing stored custom dials and reading the watch screen type.
 */
package app.dial.preview

import app.base.BaseView
import com.dradanor.orunningplus.bean.ZdDialCustomEntity

interface CustomDialPresenter : BaseView {

    fun queryCustomDials(): List<ZdDialCustomEntity>

    fun getScreenType(): Int
}
