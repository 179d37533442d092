package app.config.util

import com.dradanor.orunningplus.OSportApplciation

/** The app's resources, reached through `instance`. */
object ResourceHelper {
    val instance: ResourceHelper get() = this

    fun getString(resId: Int): String = OSportApplciation.getContext().getString(resId)
}
