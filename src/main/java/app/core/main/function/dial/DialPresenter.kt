package app.core.main.function.dial

import app.dial.preview.DialItem
import com.dradanor.ameliaaustin.R

/** The design screen's dials: one per design mark, all of the dial being designed, the one at [index] selected. */
class DialPresenter(dialId: Long, index: Int) {
    val dataList: List<DialItem> = listOf(
            R.mipmap.dial_design_mark1, R.mipmap.dial_design_mark2, R.mipmap.dial_design_mark3, R.mipmap.dial_design_mark4, R.mipmap.dial_design_mark5,
            R.mipmap.dial_design_mark6, R.mipmap.dial_design_mark7, R.mipmap.dial_design_mark8, R.mipmap.dial_design_mark9, R.mipmap.dial_design_mark10)
            .mapIndexed { i, mark -> DialItem(i == index, 1, "", i, mark, dialId) }
}
