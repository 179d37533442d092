// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis {
    public int labelCount = 6;

    public void setLabelCount(int count) { labelCount = count; }
}
