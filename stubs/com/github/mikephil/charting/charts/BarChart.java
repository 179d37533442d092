// Stand-in for MPAndroidChart's BarChart (not served on Maven Central): keeps its settings and axes: it keeps them and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class BarChart extends View {
    public int maxVisibleCount = 100;
    public boolean pinchZoom, drawGridBackground;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();

    public BarChart(Context context) { super(context); }

    public void setMaxVisibleValueCount(int count) { maxVisibleCount = count; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }
}
