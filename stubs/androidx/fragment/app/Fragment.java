// Stand-in for androidx.fragment.app.Fragment (androidx is not served on Maven Central): the platform fragment.
package androidx.fragment.app;

import android.view.View;

public class Fragment extends android.app.Fragment {
    public final View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return view;
    }
}
