// Stand-in for CQKCT's DFU service (fork of Nordic's DfuBaseService): a(level, msg) is sendLogBroadcast, here to android.util.Log.
package com.cqkct.fundo.dfu;

import android.util.Log;

public class DfuBaseService {
    public void a(int level, String message) { Log.println(level, "DfuBaseService", message); }
}
