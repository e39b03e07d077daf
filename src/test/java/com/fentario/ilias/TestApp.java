package com.fentario.ilias;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * The tests' application: installs the device keystore stand-in, drops the app's process-wide
 * singletons, which Robolectric keeps from one test to the next, and writes the app's log to the
 * file that the logcat stand-in (stubs/bin/logcat) prints.
 */
public class TestApp extends Application {
    static final String[] SINGLETONS = {
        "app.prefs.AppPrefs", "app.prefs.CryptoKeyStore", "app.billing.BillingManager", "app.billing.VoicemailPlayer",
        "app.cache.CacheDatabaseHolder", "com.fentario.ilias.models.CacheDatabase", "app.tasks.MultiFactory",
        "app.billing.PrirevexRepository",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        keystore.AndroidKeyStore.install();
        String logcat = System.getenv("LOGCAT_FILE");
        if (logcat != null && ShadowLog.stream == null) {
            try {
                new FileOutputStream(logcat).close();
                // appending, so that lines logged after "logcat -c" emptied the file start it again
                ShadowLog.stream = new PrintStream(new FileOutputStream(logcat, true), true);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (String name : SINGLETONS) {
            try {
                Class.forName(name).getField("instance").set(null, null);
            } catch (ClassNotFoundException e) {
                // not in the build yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        // Android creates the manifest's FirebaseInitProvider as the app starts, Robolectric creates no provider;
        // FirebaseApp too is kept from one test to the next.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fentario.ilias.firebaseinitprovider");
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
