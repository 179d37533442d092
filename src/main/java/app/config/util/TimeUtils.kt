package app.config.util

/**
 * The app's date helpers. Kotlin calls them as `TimeUtils.f(..)`, Java through `TimeUtils.Companion`, and helpers
 * that take the utilities as a value use the type `TimeUtils.DateUtils`.
 */
class TimeUtils {
    open class DateUtils {
    }

    companion object : DateUtils()
}
