// Stand-in for the KCT SDK's Log: to android.util.Log.
package com.kct.bluetooth.utils;

public final class Log {
    public static void w(String tag, String msg) { android.util.Log.w(tag, msg); }
}
