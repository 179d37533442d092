// Stand-in for MPAndroidChart's YAxis under its obfuscated name (b.l.a.a.c.i): j(count) is setLabelCount.
package b.l.a.a.c;

public class i {
    public int labelCount = 6;

    public void j(int count) { labelCount = count; }
}
