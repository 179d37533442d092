/*
 * Holds one shared string key, "extra_url", that callers use by name.
 */
package app.sport.core.constant

object AppConstants {
    const val EXTRA_URL = "extra_url"
}
