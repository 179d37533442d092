// Stand-in for Firebase In-App Messaging under the obfuscated name the app calls (b.n.f.s.r_2): a() is the instance, b(show) sets whether messages show.
package b.n.f.s;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();
    private boolean shown = true;

    public static r_2 a() { return INSTANCE; }

    public void b(Boolean show) { shown = show; }

    public boolean areMessagesShown() { return shown; }
}
