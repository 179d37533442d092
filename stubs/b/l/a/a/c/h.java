// Stand-in for MPAndroidChart's XAxis under its obfuscated name (b.l.a.a.c.h).
package b.l.a.a.c;

public class h {
}
