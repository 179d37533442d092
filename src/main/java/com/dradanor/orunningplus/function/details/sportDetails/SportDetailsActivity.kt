package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The details of one sport record (shown as an empty view). */
class SportDetailsActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
