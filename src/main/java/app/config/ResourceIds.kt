package app.config

import com.dradanor.ameliaaustin.R

/** View ids that the listeners read through a holder. */
object ResourceIds {
    @JvmField val srl_dial = R.id.srl_dial
}
