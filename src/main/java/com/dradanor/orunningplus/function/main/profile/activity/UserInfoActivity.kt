/*
 * Edits the user's name, birthday and photo. initInfo loads UserInfo, which initView then reads,
 * so initInfo must run first. The name dialog, the birthday picker and the camera each hand their
 * result to a listener or to onActivityResult, and the refresh methods redraw the matching row
 * from userInfo. A new photo is written by the camera to one fixed file, and its path is saved
 * into the user info.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import app.device.DeviceHolder
import app.ui.profile.listener.BirthdayPickListener
import app.ui.profile.listener.NameEditConfirmListener
import app.ui.profile.listener.PhotoCaptureClickListener
import com.bumptech.glide.Glide
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/** The user's name, birthday and photo. */
class UserInfoActivity : BaseActivity() {
    /**
     * Every field shown on this screen is read from this object.
     */
    lateinit var userInfo: UserInfo
    /**
     * The path is fixed, so each new photo overwrites the previous one.
     */
    private val photoFile get() = File(filesDir, "user_photo.jpg")

    override fun getLayoutId() = R.layout.activity_user_info

    override fun initInfo() {
        userInfo = DeviceHolder.getUserInfo()
    }

    override fun initView() {
        initToolbar(getString(R.string.user_info_title), true)
        findViewById<View>(R.id.ll_user_name).setOnClickListener { showNameDialog() }
        findViewById<View>(R.id.ll_user_birthday).setOnClickListener {
            // The picker opens on the stored birthday, or on the current date when no birthday is
            // set.
            val date = Calendar.getInstance().apply { userInfo.birthday?.let { time = it } }
            TimePickerBuilder(this, BirthdayPickListener(this)).setTitleText(getString(R.string.user_info_birthday)).setDate(date).build().show()
        }
        findViewById<View>(R.id.ll_user_photo).setOnClickListener(PhotoCaptureClickListener(this))
        refreshName()
        refreshBirthday()
        refreshPhoto()
    }

    private fun showNameDialog() {
        // The holder lets NameEditConfirmListener, which is built before the dialog exists, reach
        // the dialog through element once it is assigned.
        val dialog = Ref.ObjectRef<Any?>()
        // element is set only after the chain has ended with show(), so the listener must not read
        // it before the user taps a button.
        dialog.element = CommonDialog(this).setTitle(getString(R.string.user_info_name)).showEditText(userInfo.name)
            .setOnClickBottomListener(NameEditConfirmListener(this, dialog)).apply { show() }
    }

    fun refreshName() {
        findViewById<TextView>(R.id.tv_user_name).text = userInfo.name
    }

    fun refreshBirthday() {
        // The date is formatted as yyyy-MM-dd with the US locale for stable digits. A null
        // birthday sets null text, which a TextView shows as empty.
        findViewById<TextView>(R.id.tv_user_birthday).text = userInfo.birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
    }

    private fun refreshPhoto() {
        // When no path is stored, the image view keeps its layout default.
        userInfo.iconPath?.let { Glide.with(this).load(it).into(findViewById<ImageView>(R.id.iv_user_photo)) }
    }

    /** Starts the camera, which writes the photo to the app's file through the FileProvider address. */
    fun takePhoto() {
        // FileProvider needs the authority here to match the provider declared for this package,
        // or getUriForFile throws.
        val photo = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo)
        // The write grant lets the camera app write into the app's private file through the
        // content URI.
        startActivityForResult(camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_PHOTO)
    }

    /** The camera's photo becomes the user's photo; a cancelled camera changes nothing. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests, and a cancelled camera, return before any state changes.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK) return
        // Stores the fixed file's path and saves the user info, then reloads the image from that
        // path.
        userInfo.iconPath = photoFile.path
        DeviceHolder.getInstance().saveUserInfo(userInfo, false)
        refreshPhoto()
    }

    companion object {
        /**
         * The request code that onActivityResult uses to recognise the camera's result.
         */
        const val REQUEST_PHOTO = 1
    }
}
