package app.config.util

import android.graphics.Color

/** Theme colour strings ("#RRGGBB"); none set is transparent. */
object ColorUtils {
    @JvmStatic fun parseColor(color: String?) = if (color.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(color)
}
