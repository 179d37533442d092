// Stand-in for an entry of the same BLE library (obfuscated b.v.a.b.n.e): it holds its index.
package b.v.a.b.n;

public class e {
    public final int index;

    public e(int index) { this.index = index; }
}
