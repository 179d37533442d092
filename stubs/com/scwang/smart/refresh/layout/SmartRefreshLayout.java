// Stand-in for SmartRefreshLayout 2.x (not served on Maven Central); l(delay) is finishRefresh(delay), k() finishRefresh().
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private b.x.a.b.d.e.f refreshListener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Takes an OnRefreshListener or the obfuscated b.x.a.b.d.e.f. */
    public SmartRefreshLayout setOnRefreshListener(b.x.a.b.d.e.f listener) {
        refreshListener = listener;
        return this;
    }

    /** As a pull down: the layout starts refreshing and tells its listener; false while a refresh is running. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.a(this);
        return true;
    }

    public SmartRefreshLayout l(int delayed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshing = false, delayed);
        return this;
    }

    public SmartRefreshLayout k() {
        refreshing = false;
        return this;
    }
}
