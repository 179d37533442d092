/*
 * Drops refreshDials errors; after an error, ClockDialAction never runs.
 */
package app.dial.preview

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer:Consumer<Any>
{
    override fun accept(t: Any) { }

}
