/*
 * Stores and reads settings in one private SharedPreferences file, which is fetched from the
 * application context on every access. All writes go through put, which picks the typed setter
 * from the value's runtime type.
 */
package app.config.util

import android.content.Context
import android.content.SharedPreferences
import com.dradanor.orunningplus.OSportApplciation

/** The app's settings store (SharedPreferences), reached statically or through `instance`. */
object PreferenceHelper {
    val instance: PreferenceHelper get() = this

    private val prefs: SharedPreferences
        get() = OSportApplciation.getContext().getSharedPreferences("osport_settings", Context.MODE_PRIVATE)

    @JvmStatic fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        // A type with no typed setter, such as Double or String, is stored as its toString text
        // and must be read back as a string.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // Null deletes the key, so a later get returns the caller's default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply saves to disk in the background, while reads made right after already see the new
        // value.
        editor.apply()
    }

    @JvmStatic fun putInt(key: String, value: Int) = put(key, value)
    @JvmStatic fun putLong(key: String, value: Long) = put(key, value)
    @JvmStatic fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)
    @JvmStatic fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
}
