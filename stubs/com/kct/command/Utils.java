// Stand-in for the KCT command Utils: a(first, second) joins two byte arrays.
package com.kct.command;

import java.util.Arrays;

public final class Utils {
    public static byte[] a(byte[] first, byte[] second) {
        byte[] out = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
