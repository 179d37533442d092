/*
 * Tests the scale pickers of the dial design screen, opened for dial 303 with item 2 selected.
 * Picking a scale style or a scale dial id applies to every dial in the presenter's list. It marks
 * the picked row, redraws and scrolls the preview picker, and, for the id, resets edit state by a
 * rule that depends on whether the selected dial was edited.
 */
package com.dradanor.orunningplus.function.dialDesign

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.main.function.dial.DialOverlay
import com.dradanor.ameliaaustin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialDesignTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a freshly built activity and
     * dial list.
     */
    private val activity = Robolectric.buildActivity(DialDesignActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DialDesignActivity::class.java).putExtra("dial_design_dial_id", 303L).putExtra("dial_design_item_index", 2)).setup().get()
    private val dials = activity.mPresenter.dataList
    /**
     * `!!` fails at construction if the screen has no selected dial.
     */
    private val selected = activity.selectDialItem!!

    private fun rows(id: Int) = activity.findViewById<RecyclerView>(id)
    /**
     * Indices of the laid-out rows whose selected marker is visible; rows that are not laid out
     * are not counted.
     */
    private fun RecyclerView.marked() = (0 until childCount).filter { getChildAt(it).findViewById<View>(R.id.v_dial_scale_selected).visibility == View.VISIBLE }
    private fun pick(list: Int, row: Int) = rows(list).getChildAt(row).performClick()
    private fun shown(row: View) = row.findViewById<TextView>(R.id.tv_dial_design_scale).text.toString()
    private fun picker(row: Int) = shown(rows(R.id.scroll_picker_dial_design).getChildAt(row))

    @Test
    fun scaleStyleGoesToEveryDialAndThePickerRedraws() {
        // The item index extra of 2 selects the third dial of the list.
        assertEquals(dials[2], selected)
        assertEquals(listOf(0), rows(R.id.rv_dial_scale_style).marked())
        // Style row 3 gives every dial style 3 and resets its scale dial id to 0; the picker's
        // tenth row then reads "Style 3 · Scale 0".
        pick(R.id.rv_dial_scale_style, 3)
        assertEquals(listOf(3), rows(R.id.rv_dial_scale_style).marked())
        assertTrue(dials.all { it.scaleStyle == 3 && it.scaleDialId == 0 })
        assertEquals("Style 3 · Scale 0", picker(9))
    }

    @Test
    fun scaleDialIdGoesToEveryDialAndClearsEditsOfAnEditedDial() {
        // Gives every dial an overlay and an edit mark, except the selected one, which is marked
        // as not edited.
        dials.forEach { it.overlays.add(DialOverlay()); it.edited = true }
        selected.edited = false
        // Picking id row 2 gives scale dial id 3 and scale position 2; below, row 0 gives id 1 and
        // position 0.
        pick(R.id.rv_dial_scale_id, 2)
        assertEquals(listOf(2), rows(R.id.rv_dial_scale_id).marked())
        // The selected dial was not edited: the others lose their edited mark but keep their overlays.
        assertTrue(dials.all { it.scaleDialId == 3 && !it.edited && it.overlays.size == 1 })
        assertEquals(2, selected.scalePosition)
        assertEquals("Style 0 · Scale 3", shown(activity.mainFragment!!.requireView()))
        assertEquals("Style 0 · Scale 3", picker(0))
        val picker = rows(R.id.scroll_picker_dial_design)
        // The preview picker scrolls so that the row for the picked position starts at the left
        // edge.
        assertTrue(picker.scrollX > 0)
        assertEquals(picker.getChildAt(2).left, picker.scrollX)

        // Now that the selected dial is edited, picking an id clears the overlays of all dials as
        // well as their edit marks.
        selected.edited = true
        pick(R.id.rv_dial_scale_id, 0)
        assertEquals(listOf(0), rows(R.id.rv_dial_scale_id).marked())
        assertTrue(dials.all { it.scaleDialId == 1 && !it.edited && it.overlays.isEmpty() })
        assertEquals(0, selected.scalePosition)
        assertEquals("Style 0 · Scale 1", shown(activity.mainFragment!!.requireView()))
    }
}
