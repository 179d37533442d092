/*
 * A dialog without a title bar and with a fixed layout. Each setter returns the dialog, so calls
 * can be chained. Both buttons only forward to whatever OnClickBottomListener is set; neither one
 * closes the dialog, so the listener must dismiss it.
 */
package com.dradanor.orunningplus.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.dradanor.ameliaaustin.R

/** The app's confirm dialog: a title, a message, an optional text field, and cancel / OK buttons. */
class CommonDialog(context: Context) : Dialog(context) {

    interface OnClickBottomListener {
        fun onOkClick()
        fun onCancelClick()
    }

    /** The text field, null until [showEditText] shows it. */
    var editText: EditText? = null
        private set
    private var onClickBottomListener: OnClickBottomListener? = null

    init {
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common)
        // Because of the safe call, taps made before a listener is set do nothing.
        findViewById<View>(R.id.btn_dialog_ok).setOnClickListener { onClickBottomListener?.onOkClick() }
        findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener { onClickBottomListener?.onCancelClick() }
    }

    fun setTitle(title: String) = apply { findViewById<TextView>(R.id.tv_dialog_title).text = title }
    fun setMessage(message: String) = apply { findViewById<TextView>(R.id.tv_dialog_message).text = message }
    fun showEditText(text: String?) = apply {
        // Each call makes the field visible and replaces its text; a null text leaves it empty.
        // editText then refers to that same view.
        editText = findViewById<EditText>(R.id.et_dialog_edit).apply { visibility = View.VISIBLE; setText(text) }
    }
    fun setOnClickBottomListener(listener: OnClickBottomListener) = apply { onClickBottomListener = listener }
}
