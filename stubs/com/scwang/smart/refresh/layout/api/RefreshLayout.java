// Stand-in for SmartRefreshLayout 2.x's RefreshLayout (not served on Maven Central).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
