// Stand-in for SmartRefreshLayout 2.x's OnRefreshListener (not served on Maven Central), the same listener as the obfuscated b.x.a.b.d.e.f.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends b.x.a.b.d.e.f {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void a(b.x.a.b.d.b.f refreshLayout) { onRefresh((RefreshLayout) refreshLayout); }
}
