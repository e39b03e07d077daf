/*
 * Keeps one app-wide secret string in an EncryptedSharedPreferences file. Key names are encrypted
 * with AES256-SIV and values with AES256-GCM, under a MasterKey held in the Android Keystore. The
 * constructor opens the file, and if opening throws, it wipes the file and tries once more.
 * getCryptoKey creates a random UUID the first time it is called and returns the stored one on
 * later calls.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fentario.ilias.BuildConfig;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import java.util.UUID;

public final class CryptoKeyStore {
    public static final String TAG = CryptoKeyStore.class.getSimpleName();
    public static CryptoKeyStore instance;
    public final SharedPreferences securePrefs;

    public CryptoKeyStore(Context context) throws GeneralSecurityException, IOException {
        MasterKey.Builder builder = new MasterKey.Builder(context);
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        MasterKey key = builder.build();
        SharedPreferences prefs;
        try {
            if (BuildConfig.DEBUG)
                Log.d(TAG, "init: Creating EncryptedSharedPreferences");
            prefs = EncryptedSharedPreferences.create(
                    context.getApplicationContext(),
                    "com.example.ilias.prefs.3",
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception e) {
            // The stored file could not be opened: wipe it and create it again
            Log.e(TAG, "init: Creating EncryptedSharedPreferences failed: " + e + ", clearing and re-creating");

            // Clearing by the plain file name drops every entry, including any stored crypto key,
            // so the next getCryptoKey call generates a new UUID.
            context.getSharedPreferences("com.example.ilias.prefs.3", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply();

            // A second failure here is not caught and propagates out of the constructor.
            prefs = EncryptedSharedPreferences.create(
                    context.getApplicationContext(),
                    "com.example.ilias.prefs.3",
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        }
        securePrefs = prefs;
    }

    public final String getCryptoKey() {
        // Retrieve crypto key
        String key = securePrefs.getString("SENSITIVE_CRYPTO_KEY", "");
        // A null value and an empty string are both treated as a missing key.
        if (key == null) {
            key = "";
        }
        if (key.equals("")) {
            // If key is not present create and store a new one
            key = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = securePrefs.edit();
            edit.putString("SENSITIVE_CRYPTO_KEY", key);
            // apply() makes the value visible to later reads at once, so a later call returns this
            // same key instead of creating another; the disk write happens in the background.
            edit.apply();
        }
        return key;
    }
}
