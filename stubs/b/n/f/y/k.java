// Stand-in for Firebase Remote Config under the obfuscated name the app calls (b.n.f.y.k): a() is fetchAndActivate(), c(key) is getString(key).
package b.n.f.y;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class k extends FirebaseRemoteConfig {
    public Task<Boolean> a() { return fetchAndActivate(); }

    public String c(String key) { return getString(key); }
}
