// Stand-in for the KCT packet header (obfuscated com.kct.command.f): a(sequence, body) is the sequence byte and the body.
package com.kct.command;

public final class f {
    public static byte[] a(int sequence, byte[] body) { return Utils.a(new byte[] {(byte) sequence}, body); }
}
