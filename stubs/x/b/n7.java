// Stand-in for FreeMarker's SimpleCharStream under its obfuscated name (x.b.n7): c(len) is GetSuffix, the last len characters read.
package x.b;

public class n7 {
    private final String read;

    public n7(String read) { this.read = read; }

    public char[] c(int len) { return read.substring(read.length() - len).toCharArray(); }
}
