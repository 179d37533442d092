/*
 * Sets up the app process at start. It keeps the application context and a remote config in static
 * fields, and points Realm at schema version 14 with a migration. Every static getter and every
 * ApplicationHolder method reads these same two fields, so all of them return null until onCreate
 * has run.
 */
package com.dradanor.orunningplus;

import android.app.Application;
import android.content.Context;

import com.dradanor.ameliaaustin.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import app.config.RemoteConfigListener;
import app.realm.migration.AppRealmMigration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The Application. It holds the context, the remote config and the Realm configuration; the callers reach them as
 * {@code OSportApplciation.getContext()}, {@code Companion.getContext()}, {@code instance} and {@code applicationHolder}.
 */
public class OSportApplciation extends Application {
    /**
     * Companion, instance and applicationHolder name one object, which keeps no state of its own.
     */
    public static final ApplicationHolder Companion = new ApplicationHolder();
    public static final ApplicationHolder instance = Companion;
    public static final ApplicationHolder applicationHolder = Companion;

    private static Context context;
    private static FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        remoteConfig = new FirebaseRemoteConfig();
        // Until a fetched config is activated, reads are answered from these XML defaults.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigListener.INSTANCE);
        // Realm.init must run before setDefaultConfiguration. Raising schemaVersion makes Realm
        // run the migration on data stored under an older version.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(14).migration(new AppRealmMigration()).build());
    }

    public static Context getContext() {
        return context;
    }

    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return remoteConfig;
    }

    public static class ApplicationHolder {
        public Context getContext() {
            return context;
        }

        public FirebaseRemoteConfig getConfig() {
            return remoteConfig;
        }

        public FirebaseRemoteConfig getRemoteConfig() {
            return remoteConfig;
        }
    }
}
