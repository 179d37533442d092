package app.config.util

/** The app's identity and colour parameters, reached statically or through `instance`. */
object AppSecurityParams {
    val instance: AppSecurityParams get() = this

    /** Gives a theme colour string as a colour. */
    fun interface ColorProvider {
        fun getColor(color: String): Int
    }
}
