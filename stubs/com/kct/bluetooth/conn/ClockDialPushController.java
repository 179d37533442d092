// Stand-in for the KCT SDK's dial push controller: it keeps why the last push failed.
package com.kct.bluetooth.conn;

public class ClockDialPushController {
    public Exception failure;
}
