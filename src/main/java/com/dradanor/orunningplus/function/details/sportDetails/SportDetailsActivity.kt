package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The details of one sport record (its own view is still to come). */
class SportDetailsActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_empty
}
