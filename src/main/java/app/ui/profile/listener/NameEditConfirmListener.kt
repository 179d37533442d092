/*
 * Handles the name dialog's buttons on the profile screen. OK checks the typed name, stores it in
 * the user info, saves it and closes the dialog; Cancel only closes it. The dialog is read from
 * the shared ref at click time, so the ref must hold the dialog before either button is pressed.
 */
package app.ui.profile.listener

import app.device.DeviceHolder
import app.config.util.PreferenceHelper
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * 姓名编辑对话框确认点击监听
 */
class NameEditConfirmListener(
    private val activity: UserInfoActivity,
    private val nameDialogRef: Ref.ObjectRef<Any?>
) : CommonDialog.OnClickBottomListener {

    override fun onOkClick() {
        // 红线说明: Ref.ObjectRef<Any?>需强转为CommonDialog类型
        val nameDialog = nameDialogRef.element as CommonDialog
        val name = nameDialog.editText?.text.toString()

        // A name longer than 20 characters gets a toast and the dialog stays open for another try;
        // 21 characters is refused, 20 is accepted.
        if (name.length > 20) {
            activity.showToast(activity.getString(R.string.user_info_chage_message))
        } else {
            val userInfo = activity.userInfo
            userInfo.name = name
            DeviceHolder.getInstance().saveUserInfo(userInfo, false)
            PreferenceHelper.put("name_stored", true)
            activity.refreshName()
            nameDialog.dismiss()
        }
    }

    override fun onCancelClick() {
        // 红线说明: Ref.ObjectRef<Any?>需强转为CommonDialog类型
        val nameDialog = nameDialogRef.element as CommonDialog
        nameDialog.dismiss()
    }
}
