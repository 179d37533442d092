/*
 * Tests the user info screen: the name dialog's length limit, the birthday picker, and the camera
 * photo flow with its failure logging. The activity is built lazily, on first use, so a test can
 * store user data before the screen reads it. Results are checked both on screen and in
 * `DeviceHolder` and preferences.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import app.config.util.PreferenceHelper
import app.device.DeviceHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.PickerView.view.TimePickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    /**
     * `lazy` delays building until first use, so the user saved at the start of the name test is
     * shown when the screen opens.
     */
    private val act by lazy { Robolectric.buildActivity(UserInfoActivity::class.java).setup().get() }
    private fun text(id: Int) = act.findViewById<TextView>(id).text.toString()
    /**
     * Clicks the name row, takes the dialog it opened and types the given name into its edit text.
     */
    private fun nameDialog(name: String) = act.findViewById<View>(R.id.ll_user_name).performClick().let {
        (ShadowDialog.getLatestDialog() as CommonDialog).apply { editText!!.setText(name) }
    }

    @Test
    fun nameDialogSavesNamesOfUpToTwentyCharacters() {
        DeviceHolder.saveUserInfo(UserInfo().apply { name = "Ann" }, false)
        assertEquals("Ann", text(R.id.tv_user_name))
        // 21 characters are rejected: a toast appears, the dialog stays open, the stored name
        // remains "Ann" and `name_stored` stays false.
        val long = nameDialog("A".repeat(21))
        long.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertEquals(act.getString(R.string.user_info_chage_message), ShadowToast.getTextOfLatestToast())
        assertTrue(long.isShowing)
        long.findViewById<View>(R.id.btn_dialog_cancel).performClick()
        assertFalse(long.isShowing)
        assertEquals("Ann", DeviceHolder.getUserInfo().name)
        assertFalse(PreferenceHelper.getBoolean("name_stored", false))
        // Exactly 20 characters are accepted: the name is saved and shown, `name_stored` is set
        // and the dialog closes.
        val ok = nameDialog("B".repeat(20))
        ok.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertEquals("B".repeat(20), DeviceHolder.getUserInfo().name)
        assertEquals("B".repeat(20), text(R.id.tv_user_name))
        assertTrue(PreferenceHelper.getBoolean("name_stored", false))
        assertFalse(ok.isShowing)
    }

    @Test
    fun pickedBirthdayIsSavedAndShown() {
        act.findViewById<View>(R.id.ll_user_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerView
        // Sets year 1990, month 2 and day 31 on the picker's wheels.
        listOf(R.id.options1 to 1990, R.id.options2 to 2, R.id.options3 to 31).forEach { (id, v) -> picker.findViewById<NumberPicker>(id).value = v }
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        // Month 2 is February (Calendar month 1), and February 1990 has no 31st, so the saved
        // birthday is expected to be 28 February at local midnight. `clear()` zeroes the time
        // fields for the comparison.
        assertEquals(Calendar.getInstance().apply { clear(); set(1990, 1, 28) }.time, DeviceHolder.getUserInfo().birthday)
        assertEquals("1990-02-28", text(R.id.tv_user_birthday))
    }

    @Test
    fun photoRowStartsTheCameraAndItsPhotoBecomesTheUsers() {
        act.findViewById<View>(R.id.ll_user_photo).performClick()
        // The photo row starts the camera for a result and gives it a file provider URI for
        // `user_photo.jpg` as the output.
        val camera = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://com.dradanor.ameliaaustin.fileprovider/files/user_photo.jpg", photo.toString())
        // A cancelled capture leaves the user without a photo path.
        shadowOf(act).receiveResult(camera, Activity.RESULT_CANCELED, null)
        assertNull(DeviceHolder.getUserInfo().iconPath)
        val file = File(act.filesDir, "user_photo.jpg")
        // Writes an 8×8 JPEG where the camera would have saved its photo, then reports success.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals(file.path, DeviceHolder.getUserInfo().iconPath)
        val end = System.currentTimeMillis() + 10_000
        // The photo loads in the background, so the main looper is run until the image appears or
        // 10 s pass.
        while (act.findViewById<ImageView>(R.id.iv_user_photo).drawable == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertNotNull(act.findViewById<ImageView>(R.id.iv_user_photo).drawable)
        // With this check on, starting an intent that no activity resolves throws. The second
        // photo click is then expected to catch the failure and log it, with its throwable, under
        // the OSport tag.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        act.findViewById<View>(R.id.ll_user_photo).performClick()
        assertTrue(ShadowLog.getLogsForTag("OSport").any { it.msg == "FileProvider Exception " && it.throwable != null })
    }
}
