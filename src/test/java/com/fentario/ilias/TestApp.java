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
        // FileProvider keeps each authority's roots (under the files dir of the test that shared
        // first) in a static cache; each test has its own files dir.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
