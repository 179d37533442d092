package app.sport.core.config

import com.dradanor.orunningplus.OSportApplciation

object Constants {
    /** The app's folder on the shared storage. */
    val SDPATH: String get() = OSportApplciation.getContext().getExternalFilesDir(null)!!.path
}
