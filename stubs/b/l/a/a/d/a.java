// Stand-in for MPAndroidChart's BarData under its obfuscated name (b.l.a.a.d.a): its data sets; o(width) is setBarWidth.
package b.l.a.a.d;

import java.util.List;

public class a {
    public final List<?> dataSets;
    public float barWidth = 0.85f;

    public a(List<?> dataSets) { this.dataSets = dataSets; }

    public void o(float width) { barWidth = width; }
}
