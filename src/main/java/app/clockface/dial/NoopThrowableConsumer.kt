/*
 * Rx consumer singleton that accepts any value, null included, and discards it.
 */
package app.clockface.dial

import io.reactivex.functions.Consumer

object NoopThrowableConsumer : Consumer<Any?> {

    override fun accept(e: Any?) {
    }

}
