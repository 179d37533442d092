// Stand-in for Firebase Performance's DeviceCacheManager: setValue(key, value) stores a long in the app's preferences.
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
    private final SharedPreferences prefs;

    public DeviceCacheManager(Context context) { prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE); }

    public void setValue(String key, long value) { prefs.edit().putLong(key, value).apply(); }
}
