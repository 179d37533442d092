// Stand-in for Google Play services' Preconditions under its obfuscated name (p.a.b.b.g.h): G(ok, message) is checkState.
package p.a.b.b.g;

public final class h {
    public static void G(boolean ok, String message) {
        if (!ok) throw new IllegalStateException(message);
    }
}
