package com.dradanor.orunningplus.function.main.clockface

import app.clockface.dial.TimeTextDirectionListener
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.drag.DialDragView

/** The custom clock face: a drag on the dial says where its time text goes. */
class CustomClockFaceActivity : BaseActivity() {
    var timeTextDirection = DialDragView.TOP

    override fun getLayoutId() = R.layout.activity_custom_clock_face

    override fun initView() {
        initToolbar(getString(R.string.custom_clock_face_title), true)
        findViewById<DialDragView>(R.id.dial_drag_view).setOnTimeTextDirectionListener(TimeTextDirectionListener(this))
    }
}
