// Stand-in for the Realtek SDK logger (obfuscated b.s.a.a.k1.a): x debug, l1 warn, n1 and H error, m1/y only when the flag is on; to android.util.Log.
package b.s.a.a.k1;

import android.util.Log;

public final class a {
    private static final String TAG = "RealsilSdk";

    public static void x(String msg) { Log.d(TAG, msg); }

    public static void l1(String msg) { Log.w(TAG, msg); }

    public static void n1(String msg) { Log.e(TAG, msg); }

    public static void H(String msg) { Log.e(TAG, msg); }

    public static void m1(boolean on, String msg) { if (on) Log.d(TAG, msg); }

    public static void y(boolean on, String msg) { if (on) Log.i(TAG, msg); }
}
