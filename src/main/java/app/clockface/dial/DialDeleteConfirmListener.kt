/*
 * Button handler for a delete-dial confirmation dialog. OK asks the current device to delete the
 * dial with the given cid and then closes the dialog, while cancel only closes it.
 */
package app.clockface.dial

import app.device.AppConfigHolder
import com.dradanor.orunningplus.view.CommonDialog

class DialDeleteConfirmListener(
    private val deleteDialDialog: CommonDialog,
    private val cid: String,
) : CommonDialog.OnClickBottomListener {
    /**
     * 确定删除表盘
     */
    override fun onOkClick() {
        AppConfigHolder.device().deleteDial(cid)
        deleteDialDialog.dismiss()
    }

    /**
     * 取消删除表盘
     */
    override fun onCancelClick() {
        deleteDialDialog.dismiss()
    }
}
