package app.main.common.util

import android.content.res.Configuration
import com.dradanor.orunningplus.OSportApplciation

/** Whether the phone is in dark (night) mode. */
object DarkModeHelper {
    @JvmStatic fun getInstance() = this

    fun isDarkMode() =
        OSportApplciation.getContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
