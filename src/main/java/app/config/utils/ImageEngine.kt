package app.config.utils

/** The image loader handed to the picture selector; the app keeps one in `instance`. */
class ImageEngine : com.luck.picture.lib.engine.ImageEngine {
    companion object {
        var instance: ImageEngine? = null
    }
}
