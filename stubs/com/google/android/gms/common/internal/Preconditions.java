// Stand-in for Google Play services' Preconditions.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void checkState(boolean ok, String message) {
        if (!ok) throw new IllegalStateException(message);
    }
}
