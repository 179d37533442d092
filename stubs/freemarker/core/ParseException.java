// Stand-in for FreeMarker's ParseException (the helper calls the no-argument constructor, protected upstream).
package freemarker.core;

import java.io.IOException;

public class ParseException extends IOException {
    public ParseException() { super("Parse error"); }
}
