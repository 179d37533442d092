// Stand-in for the Realtek DFU SDK's progress: a(percent) sets it.
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    public int progress;

    public void a(int progress) { this.progress = progress; }
}
