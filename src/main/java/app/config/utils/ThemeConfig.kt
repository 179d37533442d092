package app.config.utils

import app.main.common.util.DarkModeHelper

/** The theme's display settings: `enabled` while the phone is in dark mode. */
object ThemeConfig {
    val instance: ThemeConfig get() = this
    val enabled: Boolean get() = DarkModeHelper.getInstance().isDarkMode()
}
