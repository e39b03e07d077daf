package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import config.BuildConfig;

import com.google.android.gms.internal.measurement.l3_2;

import m1.b_2;
import m1.c_2;

import java.util.UUID;

/**
 * Holds the encrypted preferences and the one crypto key stored in them.
 */
public final class CryptoKeyStore {
    public static final String TAG = CryptoKeyStore.class.getSimpleName();
    public static CryptoKeyStore instance;
    public final b_2 securePrefs;

    public CryptoKeyStore(Context context) {
        c_2 builder = new c_2(context);
        builder.b();
        l3_2 key = builder.a();
        b_2 prefs;
        try {
            // The file name must be the same in all three calls so that the wipe clears the file
            // being reopened.
            if (BuildConfig.DEBUG)
                Log.d(TAG, "init: Creating EncryptedSharedPreferences");
            prefs = b_2.a(
                    context.getApplicationContext(),
                    "com.example.ilias.prefs.3",
                    key
            );
        } catch (Exception e) {
            // The stored file could not be opened: wipe it and create it again
            Log.e(TAG, "init: Creating EncryptedSharedPreferences failed: " + e + ", clearing and re-creating");

            // The retry below is not caught, so a second failure propagates out of the
            // constructor.
            context.getSharedPreferences("com.example.ilias.prefs.3", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply();

            prefs = b_2.a(
                    context.getApplicationContext(),
                    "com.example.ilias.prefs.3",
                    key
            );
        }
        securePrefs = prefs;
    }

    /**
     * Returns the stored key, or makes and stores a new random UUID (36 characters) on first use.
     */
    public final String getCryptoKey() {
        // Retrieve crypto key
        String key = securePrefs.getString("SENSITIVE_CRYPTO_KEY", "");
        // A null value is treated the same as a missing key.
        if (key == null) {
            key = "";
        }
        if (key.equals("")) {
            // If key is not present create and store a new one
            key = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = securePrefs.edit();
            edit.putString("SENSITIVE_CRYPTO_KEY", key);
            edit.apply();
        }
        return key;
    }
}
