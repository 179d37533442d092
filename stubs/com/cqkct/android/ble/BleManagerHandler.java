// Stand-in for CQKCT's BLE manager handler (fork of Nordic's BleManagerHandler): a(handler, priority, msg) is the accessor to its log.
package com.cqkct.android.ble;

import android.util.Log;

public class BleManagerHandler {
    private void log(int priority, String message) { Log.println(priority, "BleManager", message); }

    public static void a(BleManagerHandler handler, int priority, String message) { handler.log(priority, message); }
}
