package com.dradanor.orunningplus.bean

import com.suke.widget.SwitchButton

/**
 * One row of a settings list: icon, title and, when [isSwitch], a switch showing [isEnable]. [function] is what the row
 * does: a click runs a Function0, a switch change calls a Function1 with the new state and reaches
 * [listener] where one is given.
 */
class SettingItem(
    val iconRes: Int,
    val title: String,
    val isSwitch: Boolean,
    var isEnable: Boolean,
    val function: Any?,
    val listener: SwitchButton.OnCheckedChangeListener? = null
)
