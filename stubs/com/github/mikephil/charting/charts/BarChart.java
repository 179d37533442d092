// Stand-in for MPAndroidChart's BarChart (not served on Maven Central): keeps its settings and axes (b.l.a.a.c.h XAxis, i YAxis); it keeps them and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import b.l.a.a.c.h;
import b.l.a.a.c.i;

public class BarChart extends View {
    public int maxVisibleCount = 100;
    public boolean pinchZoom, drawGridBackground;
    private final h xAxis = new h();
    private final i axisLeft = new i();

    public BarChart(Context context) { super(context); }

    public void setMaxVisibleValueCount(int count) { maxVisibleCount = count; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public h getXAxis() { return xAxis; }

    public i getAxisLeft() { return axisLeft; }
}
