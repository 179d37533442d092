// Stand-in for an obfuscated library's byte util (b.a.b.e.e): a(bytes) is the bytes as upper-case hex text.
package b.a.b.e;

public final class e {
    public static String a(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02X", b & 0xFF));
        return out.toString();
    }
}
