// Stand-in for FreeMarker's FMParser under its obfuscated name (x.b.n5): l0(kind) is jj_consume_token over its token kinds.
package x.b;

import freemarker.core.ParseException;

public class n5 {
    private final int[] kinds;
    private int next;

    public n5(int... kinds) { this.kinds = kinds; }

    public int l0(int kind) throws ParseException {
        if (next < kinds.length && kinds[next] == kind) return kinds[next++];
        throw new ParseException();
    }
}
