package com.dradanor.orunningplus.view.PickerView.listener;

import android.view.View;

import java.util.Date;

/** Reports the date picked in a time picker; v is the submit button. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
