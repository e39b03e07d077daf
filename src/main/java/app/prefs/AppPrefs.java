/*
 * Wraps one private SharedPreferences file for plain app settings. The constructor opens it and
 * seeds the API endpoint, the getters read fixed keys with defaults, and the put*2 methods write
 * under a PrefKey constant's name and save with apply(). Literal keys such as "API_URL" match
 * those writes because Enum.name() returns the constant's declared name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fentario.ilias.BuildConfig;

public final class AppPrefs {
    public static final String TAG = AppPrefs.class.getSimpleName();
    public static AppPrefs instance;
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        if (BuildConfig.DEBUG)
            Log.d(TAG, "Initializing shared pref at ".concat("com.example.ilias.prefs"));

        // The field must be assigned before the first-launch check below, since getBoolean and
        // putString2 both read it. The application context keeps the store from holding a
        // short-lived Activity, and MODE_PRIVATE limits the file to this app.
        prefs = context.getApplicationContext().getSharedPreferences("com.example.ilias.prefs", Context.MODE_PRIVATE);
        // Default API endpoint on first launch
        if (getBoolean(PrefKey.IS_FIRST_TIME_LAUNCH, true)) {
            // While IS_FIRST_TIME_LAUNCH is absent (default true) or stored as true, every
            // construction rewrites API_URL with this endpoint and replaces any value saved
            // earlier.
            putString2(PrefKey.API_URL, "https://www.prirevex.it");
        }
    }

    public final String getApiUrl() {
        String value = prefs.getString("API_URL", "");
        // Maps a null result to "", so callers always get a non-null string; an unset key already
        // yields the "" default.
        if (value == null) {
            return "";
        }
        return value;
    }

    public final String getUserId() {
        String value = prefs.getString("AUTH_LOGGED_USERID", "");
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * The key is looked up by its enum constant name, and value is returned when that key is
     * absent.
     */
    public final boolean getBoolean(PrefKey key, boolean value) {
        return prefs.getBoolean(key.name(), value);
    }

    public final boolean getShowContacts() {
        return prefs.getBoolean("SHOW_CONTACTS", false);
    }

    public final void putBoolean2(PrefKey key, boolean value) {
        // Unlike the other put methods, this one checks the static instance field rather than
        // prefs; while instance is null, the value is dropped and only an error is logged.
        if (instance == null) {
            Log.e(TAG, "Not initialized");
            return;
        }
        // apply() updates the in-memory map at once, so a read right after sees the new value, and
        // it writes to disk in the background.
        prefs.edit().putBoolean(key.name(), value).apply();
    }

    public final void putInt2(PrefKey key, int value) {
        if (prefs == null) {
            Log.e(TAG, "Not initialized");
            return;
        }
        prefs.edit().putInt(key.name(), value).apply();
    }

    public final void putLong2(PrefKey key, long value) {
        if (prefs == null) {
            Log.e(TAG, "Not initialized");
            return;
        }
        prefs.edit().putLong(key.name(), value).apply();
    }

    public final void putString2(PrefKey key, String value) {
        if (prefs == null) {
            Log.e(TAG, "Not initialized");
            return;
        }
        prefs.edit().putString(key.name(), value).apply();
    }

    /** The app's one store (the same as HomeSupport.getSettingsStore). */
    public static AppPrefs getInstance(Context context) {
        return app.tasks.HomeSupport.getSettingsStore(context);
    }

    /** The logged user's line id (the same as getUserId). */
    public final String getCurrentMsisdn() {
        return getUserId();
    }
}
