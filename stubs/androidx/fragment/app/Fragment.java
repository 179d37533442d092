// Stand-in for androidx.fragment.app.Fragment (androidx is not served on Maven Central): the platform fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
