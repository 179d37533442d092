// Stand-in for MPAndroidChart's BarDataSet under its obfuscated name (b.l.a.a.d.b_2): entries, label; U0(colors) is setColors.
package b.l.a.a.d;

import java.util.List;

public class b_2 {
    public final List<?> entries;
    public final String label;
    public int[] colors = {0xFF8CEAFF};

    public b_2(List<?> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void U0(int[] colors) { this.colors = colors; }
}
