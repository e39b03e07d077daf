package com.fentario.ilias;

import android.app.Application;

/**
 * The tests' application: installs the device keystore stand-in and drops the app's process-wide
 * singletons, which Robolectric keeps from one test to the next.
 */
public class TestApp extends Application {
    static final String[] SINGLETONS = {
        "app.prefs.AppPrefs", "app.prefs.CryptoKeyStore", "app.billing.BillingManager", "app.billing.SubscriptionStore",
        "app.cache.CacheDatabaseHolder", "com.fentario.ilias.models.CacheDatabase", "app.tasks.MultiFactory",
        "app.billing.PrirevexRepository",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        keystore.AndroidKeyStore.install();
        for (String name : SINGLETONS) {
            try {
                Class.forName(name).getField("instance").set(null, null);
            } catch (ClassNotFoundException e) {
                // not in the build yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }
}
