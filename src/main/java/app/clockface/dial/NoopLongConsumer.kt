/*
 * Rx consumer that ignores every value it receives, null included.
 */
package app.clockface.dial

import io.reactivex.functions.Consumer

/**
 * 什么都不做！
 */
object NoopLongConsumer : Consumer<Any?> {

    override fun accept(t: Any?) {
    }

}
