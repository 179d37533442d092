// Stand-in for EventBus under its obfuscated name (f0.a.a.c): b() is getDefault(), g(event) post, j(event) postSticky; hands on to org.greenrobot.eventbus.EventBus.
package f0.a.a;

import org.greenrobot.eventbus.EventBus;

public final class c {
    private static final c DEFAULT = new c();

    public static c b() { return DEFAULT; }

    public void g(Object event) { EventBus.getDefault().post(event); }

    public void j(Object event) { EventBus.getDefault().postSticky(event); }
}
