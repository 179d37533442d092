// Stand-in for Firebase Performance's DeviceCacheManager under its obfuscated name (b.n.f.w.g.z_2): e(key, value) stores a long in the app's preferences.
package b.n.f.w.g;

import android.content.Context;
import android.content.SharedPreferences;

public class z_2 {
    private final SharedPreferences prefs;

    public z_2(Context context) { prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE); }

    public void e(String key, long value) { prefs.edit().putLong(key, value).apply(); }
}
