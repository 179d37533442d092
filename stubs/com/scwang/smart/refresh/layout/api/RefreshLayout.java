// Stand-in for SmartRefreshLayout 2.x's RefreshLayout (not served on Maven Central), the same interface as the obfuscated b.x.a.b.d.b.f.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout extends b.x.a.b.d.b.f {
}
