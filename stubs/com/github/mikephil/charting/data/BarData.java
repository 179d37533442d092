// Stand-in for MPAndroidChart's BarData: its data sets and bar width.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    public final List<?> dataSets;
    public float barWidth = 0.85f;

    public BarData(List<?> dataSets) { this.dataSets = dataSets; }

    public void setBarWidth(float width) { barWidth = width; }
}
