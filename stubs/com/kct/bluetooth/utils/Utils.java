// Stand-in for the KCT SDK's Utils: a(throwable) is its stack trace as text.
package com.kct.bluetooth.utils;

public final class Utils {
    public static String a(Throwable tr) { return android.util.Log.getStackTraceString(tr); }
}
