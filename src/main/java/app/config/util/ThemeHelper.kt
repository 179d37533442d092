package app.config.util

/** The app's display style, reached through `instance`. */
object ThemeHelper {
    val instance: ThemeHelper get() = this

    /** Whether the default style is chosen (the setting "is_default_style", on until changed). */
    fun isDefaultStyle() = PreferenceHelper.getBoolean("is_default_style", true)
}
