/*
 * Contract for selecting a dial by id, refreshing dials and listing items.
 */
package app.dial.preview

import app.base.BaseView

interface DialSelectPresenter : BaseView {

    fun selectDial(dialId: Long)
    fun refreshDials()

    fun getDialItems(): List<DialItem>
}
