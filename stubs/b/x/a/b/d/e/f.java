// Stand-in for SmartRefreshLayout 2.x's OnRefreshListener under its obfuscated name (b.x.a.b.d.e.f): a(layout) is onRefresh(layout).
package b.x.a.b.d.e;

public interface f {
    void a(b.x.a.b.d.b.f refreshLayout);
}
