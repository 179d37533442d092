// Stand-in for FreeMarker's FMParser: jj_consume_token over its token kinds (private upstream).
package freemarker.core;

public class FMParser {
    private final int[] kinds;
    private int next;

    public FMParser(int... kinds) { this.kinds = kinds; }

    public int jj_consume_token(int kind) throws ParseException {
        if (next < kinds.length && kinds[next] == kind) return kinds[next++];
        throw new ParseException();
    }
}
