package com.dradanor.orunningplus.view.PickerView.listener;

import android.view.View;

/** Reports the option indexes picked in an options picker; v is the submit button. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
