/*
 * Hosts the watch-face store: it sets the layout and a toolbar titled from clock_face_title with a
 * back arrow, then adds a new ClockFaceFragment into the fl_clock_face container each time the
 * view is built.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity

/** The watch-face store: shows ClockFaceFragment. */
class ClockFaceActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_clock_face

    override fun initView() {
        initToolbar(getString(R.string.clock_face_title), true)
        fragmentManager.beginTransaction().add(R.id.fl_clock_face, ClockFaceFragment()).commit()
    }
}
