// Stand-in for a BLE library's GATT properties formatter (obfuscated b.v.a.a.c.e.a): the property bits as names.
package b.v.a.a.c.e;

public final class a {
    private static final String[] NAMES = {"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE", "SIGNED_WRITE", "EXTENDED_PROPS"};

    public static String a(int properties) {
        StringBuilder out = new StringBuilder();
        for (int bit = 0; bit < NAMES.length; bit++)
            if ((properties & (1 << bit)) != 0) out.append(out.length() == 0 ? "" : "|").append(NAMES[bit]);
        return out.toString();
    }
}
