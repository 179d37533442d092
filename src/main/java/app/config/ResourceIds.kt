package app.config

import com.dradanor.ameliaaustin.R

/** View ids read through this holder. */
object ResourceIds {
    @JvmField val scroll_picker_dial_design = R.id.scroll_picker_dial_design
    @JvmField val srl_dial = R.id.srl_dial
}
