/*
 * Checks paths, makes directories with their parents, and copies files, overwriting the target.
 */
package app.sport.core.util

import java.io.File

object FileUtils {
    fun exists(path: String) = File(path).exists()

    fun createDirectory(path: String) = File(path).mkdirs()

    fun copyFile(from: File, to: File) {
        from.copyTo(to, true)
    }
}
