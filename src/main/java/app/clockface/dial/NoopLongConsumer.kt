package app.clockface.dial

import y.c.p0.g

/**
 * 什么都不做！
 */
object NoopLongConsumer : g<Any?> {

    /**
     * Accepts any value, null included, and ignores it.
     */
    override fun accept(t: Any?) {
    }

}
