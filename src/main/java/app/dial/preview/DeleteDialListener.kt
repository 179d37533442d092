/*
 * Handles the delete-confirmation dialog for one custom dial, deleting the dial on confirm and
 * refreshing the list.
 */
package app.dial.preview

import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.delete
import kotlin.jvm.internal.Ref

/**
 *  删除dial的监听
 */
class DeleteDialListener(private val activity: DialCustomActivity,
private val dialogHolder: Ref.ObjectRef<CommonDialog>,
                         private val entity:ZdDialCustomEntity): CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        // Cancel only dismisses the dialog, and nothing is deleted.
        dialogHolder.element.dismiss()
    }

    override fun onOkClick() {
        // Removes every stored ZdDialCustomEntity with a matching id, then queries again so the
        // adapter shows the device's remaining dials; a null adapter skips the refresh.
        ZdDialCustomEntity().delete {
            equalTo("id",entity.id)
        }
        val customDials = activity.presenter.queryCustomDials()
        activity.adapter?.setNewData(customDials)
        dialogHolder.element.dismiss()
    }
}
