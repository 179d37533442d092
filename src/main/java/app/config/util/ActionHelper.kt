package app.config.util

/** The app's action helpers (strings, sharing, showing screens). */
object ActionHelper {
}
