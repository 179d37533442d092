/*
 * Stores the in-app message switch state under the is_open_in_app_message preference key, then
 * passes the same value to b on the object returned by r_2.a().
 */
package app.ui.settings.listener

import app.config.util.PreferenceHelper
import b.n.f.s.r_2
import com.suke.widget.SwitchButton

class AppMessageSwitchListener : SwitchButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        PreferenceHelper.put("is_open_in_app_message", isChecked)
        r_2.a().let {
            it.b(isChecked)
        }
    }

    /**
     * The listener keeps no state, so the single shared INSTANCE can serve any switch.
     */
    companion object {
        @JvmField
        val INSTANCE = AppMessageSwitchListener()
    }
}
