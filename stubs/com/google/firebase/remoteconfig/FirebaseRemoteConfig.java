// Stand-in for Firebase Remote Config (not served on Maven Central): no backend, so the values are the in-app defaults (an XML <defaultsMap> resource, or a map a caller sets).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Values come only from the defaults, kept as strings; fetchAndActivate here fails when none are
 * set and otherwise reports true, while Firebase's fetches values from the Remote Config backend
 * and activates them.
 */
public class FirebaseRemoteConfig {
    private final Map<String, String> defaults = new HashMap<>();

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int xmlResId) {
        try (XmlResourceParser parser = com.dradanor.orunningplus.OSportApplciation.getContext().getResources().getXml(xmlResId)) {
            String key = null, text = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.TEXT) text = parser.getText();
                else if (type == XmlPullParser.START_TAG) text = "";
                else if (type == XmlPullParser.END_TAG) {
                    if ("key".equals(parser.getName())) key = text;
                    else if ("value".equals(parser.getName()) && key != null) defaults.put(key, text);
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        if (defaults.isEmpty()) return Tasks.forException(new IllegalStateException("no config values to activate"));
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
