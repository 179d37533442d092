/*
 * Lets the user pick a reminder's interval and its start and end time. initInfo reads the picker
 * mode from the "RemindType" extra. initView wires the three time rows to onClick, which builds
 * the option lists for the tapped row. It hands those lists to pick, which opens an options picker
 * whose ReminderPickerListener receives the choice.
 */
package com.dradanor.orunningplus.function.advanced

import android.view.View
import app.device.DeviceHolder
import app.sport.core.ViewIds
import app.sport.core.ui.settings.ReminderPickerListener
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder

/** A watch reminder's interval, start and end times, each picked from a list (the intent's RemindType is the picker mode). */
class ReminderSetActivity : BaseActivity() {
    /**
     * The interval is in minutes; 60 is one of the offered options, which run from 15 to 120.
     */
    var interval = 60
    /**
     * startType and endType are the types passed to pick. Type 0 belongs to the interval picker,
     * whose first column is labelled in minutes.
     */
    var startType = 1
    var endType = 2
    var pickerMode = 0
    var startHour = 8
    var startMinute = 0
    var endHour = 22
    var endMinute = 0
    var startTime = ""
    var endTime = ""

    override fun getLayoutId() = R.layout.activity_reminder_set

    override fun initInfo() {
        pickerMode = intent.getIntExtra("RemindType", 0)
    }

    override fun initView() {
        initToolbar(getString(R.string.settings_reminder), true)
        listOf(ViewIds.tv_time_interval, ViewIds.tv_time_start, ViewIds.tv_time_end).forEach { findViewById<View>(it).setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        val hours = (0..23).map { "$it" }
        // An OPLAYER watch in picker mode 0 takes whole hours.
        val minutes = if (DeviceHolder.getInstance().getDevice().deviceType == "DEVICE_OPLAYER" && pickerMode == 0) null else (0..59).map { "$it" }
        when (v.id) {
            // Eight options: 1..8 times 15 gives 15, 30, … 120. There is a single column because
            // options2 is null.
            ViewIds.tv_time_interval -> pick(0, (1..8).map { "${it * 15}" }, null)
            ViewIds.tv_time_start -> pick(startType, hours, minutes)
            ViewIds.tv_time_end -> pick(endType, hours, minutes)
        }
    }

    private fun pick(type: Int, options1: List<String>, options2: List<String>?) {
        // Type 0 labels the first column in minutes and any other type in hours. The second label
        // is always minutes, even when minutes is null and there is no second column.
        val label1 = getString(if (type == 0) R.string.minuteshort else R.string.hourshort)
        val label2 = getString(R.string.minuteshort)
        OptionsPickerBuilder(this, ReminderPickerListener(this, type, options1, label1, options2, label2))
            .setLabels(label1, label2, null).isCenterLabel(true).build<String>()
            .apply { setPicker(options1, options2, null); show() }
    }
}
