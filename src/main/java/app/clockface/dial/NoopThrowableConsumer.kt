package app.clockface.dial

import y.c.p0.g

object NoopThrowableConsumer : g<Any?> {

    /**
     * Ignores whatever it receives, null included; nothing is logged or rethrown.
     */
    override fun accept(e: Any?) {
    }

}
