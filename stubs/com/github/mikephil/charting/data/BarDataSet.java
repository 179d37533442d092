// Stand-in for MPAndroidChart's BarDataSet: entries, label and colours.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Keeps entries and colours only; the library's set also tracks its value range.
 */
public class BarDataSet {
    public final List<?> entries;
    public final String label;
    public int[] colors = {0xFF8CEAFF};

    public BarDataSet(List<?> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colors) { this.colors = colors; }
}
