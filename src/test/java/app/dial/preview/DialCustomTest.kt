/*
 * Checks the custom-dial list screen against dials kept in Realm. Setup pairs one watch and stores
 * three custom dials, two of them under that watch's address. The tests read the rows the
 * RecyclerView has laid out. Edit must start the design screen matching the stored screen type,
 * and delete must ask before removing the row's dial from the store and from the list.
 */
package app.dial.preview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.kct.bluetooth.KCTBluetoothManager
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialCustomTest {
    /**
     * Runs before each test, so every activity started in a test sees the same paired watch and
     * the same three saved dials.
     */
    @Before
    fun watchAndDials() {
        KCTBluetoothManager.getInstance().pair("SW1371H", "AA:BB:CC:DD:EE:FF", "DEVICE_OPLAYER", 80, "AB12")
        custom(1, 301, "AA:BB:CC:DD:EE:FF", 4)
        custom(2, 302, "11:22:33:44:55:66", 5)
        custom(3, 303, "AA:BB:CC:DD:EE:FF", 6)
    }

    /**
     * Each custom dial gets its own id, a dial id, the owning watch address and a position, which
     * the edit test expects to be passed on.
     */
    private fun custom(id: Long, dial: Long, mac: String, at: Int) =
        ZdDialCustomEntity().apply { this.id = id; dialId = dial; macAddress = mac; index = at }.save()

    private fun start() = Robolectric.buildActivity(DialCustomActivity::class.java).setup().get()
    private fun DialCustomActivity.rows() = findViewById<RecyclerView>(R.id.rv_dial_custom)
    /**
     * Reads the dial-id label of each laid-out row in order, so the result shows which dials are
     * listed and in what order.
     */
    private fun DialCustomActivity.shown() = rows().run { (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_dial_custom_id).text.toString() } }
    private fun DialCustomActivity.click(row: Int, id: Int) = rows().getChildAt(row).findViewById<View>(id).performClick()

    @Test
    fun listsTheCustomDialsOfThePairedWatchOnly() = assertEquals(listOf("301", "303"), start().shown())

    @Test
    fun editOpensTheDesignScreenOfTheStoredScreenType() {
        val activity = start()
        // Row 1 is dial 303, stored with index 6. Both values must arrive as extras on the started
        // design screen.
        activity.click(1, R.id.tv_dial_bg_custom_item_edit)
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(DialDesignActivity::class.java.name, component!!.className)
            assertEquals(303L, getLongExtra("dial_design_dial_id", 0))
            assertEquals(6, getIntExtra("dial_design_item_index", 0))
        }
        // Saving a ZdDialInfo with screenType 1 after the activity has started must switch the
        // edit target to the round design screen. The choice is therefore read on each click, not
        // once at launch.
        ZdDialInfo().apply { id = 1; screenType = 1 }.save()
        activity.click(0, R.id.tv_dial_bg_custom_item_edit)
        assertEquals(DialDesignRoundActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAsksFirstAndOkDeletesThatDial() {
        val activity = start()
        // The delete button shows a CommonDialog first. Cancel must close it and leave all three
        // stored dials in place.
        activity.click(0, R.id.tv_dial_bg_custom_item_delete)
        var dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(activity.getString(R.string.delete_watchface_tip), dialog.findViewById<TextView>(R.id.tv_dialog_message).text)
        dialog.findViewById<View>(R.id.btn_dialog_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(3, ZdDialCustomEntity().queryAll().size)

        activity.click(0, R.id.tv_dial_bg_custom_item_delete)
        dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertFalse(dialog.isShowing)
        // OK removes dial 301 (row 0) from the store, including for the whole table, and from the
        // list, leaving 303 as the only row shown.
        assertEquals(listOf(302L, 303L), ZdDialCustomEntity().queryAll().map { it.dialId })
        assertEquals(listOf("303"), activity.shown())
        // The list now starts with the other dial: its delete button deletes it.
        activity.click(0, R.id.tv_dial_bg_custom_item_delete)
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertEquals(listOf(302L), ZdDialCustomEntity().queryAll().map { it.dialId })
    }
}
