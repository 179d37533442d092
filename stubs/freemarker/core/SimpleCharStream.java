// Stand-in for FreeMarker's SimpleCharStream: GetSuffix(len) is the last len characters read.
package freemarker.core;

public class SimpleCharStream {
    private final String read;

    public SimpleCharStream(String read) { this.read = read; }

    public char[] GetSuffix(int len) { return read.substring(read.length() - len).toCharArray(); }
}
