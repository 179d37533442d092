// Stand-in for SmartRefreshLayout 2.x's RefreshLayout under its obfuscated name (b.x.a.b.d.b.f); see com.scwang.smart.refresh.layout.api.RefreshLayout.
package b.x.a.b.d.b;

public interface f {
}
