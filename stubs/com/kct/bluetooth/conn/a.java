// Stand-in for a KCT SDK connection (obfuscated com.kct.bluetooth.conn.a): a(conn, controller, e) is the accessor to its push-failed handler.
package com.kct.bluetooth.conn;

import com.kct.bluetooth.utils.Log;

public class a {
    private void pushFailed(ClockDialPushController controller, Exception e) {
        Log.w("KctConnection", "dial push failed: " + e.getMessage());
        controller.failure = e;
    }

    public static void a(a connection, ClockDialPushController controller, Exception e) { connection.pushFailed(controller, e); }
}
