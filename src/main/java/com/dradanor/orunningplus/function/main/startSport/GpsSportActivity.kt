package com.dradanor.orunningplus.function.main.startSport

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** A sport recorded with GPS (shown as an empty view). */
class GpsSportActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
