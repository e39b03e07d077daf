package app.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import com.fentario.ilias.auth.models.CredentialsDatabase;

import app.billing.EncryptionUtils;
import app.database.dao.Credential;
import app.prefs.CryptoKeyStore;
import util.AppHelpers;

/**
 * The saved accounts (the "credential" database) as the login, switch-account, widget and
 * notification jobs read them. Blocking: callers run it off the main thread.
 */
public final class WidgetUtils {
    public static final String TAG = "WidgetUtils";

    private WidgetUtils() {
    }

    /** The saved account of userId, or null. */
    public static Credential loadCredential(Context context, String userId) {
        CredentialsDatabase database = AppHelpers.buildCredentialsDatabase(context);
        try {
            return database.credentialDao().findByUserId(userId);
        } finally {
            database.close();
        }
    }

    /** Every saved account. */
    public static ArrayList<Credential> loadCredentials(Context context) {
        CredentialsDatabase database = AppHelpers.buildCredentialsDatabase(context);
        try {
            return new ArrayList<>(database.credentialDao().getAll());
        } finally {
            database.close();
        }
    }

    /** The saved password of userId decrypted with the device's crypto key; null when none is saved or it can't be read. */
    public static String loadPassword(Context context, String userId) {
        Credential credential = loadCredential(context, userId);
        if (credential == null || credential.passwordEnc == null) {
            return null;
        }
        try {
            if (CryptoKeyStore.instance == null) {
                CryptoKeyStore.instance = new CryptoKeyStore(context);
            }
            return EncryptionUtils.decrypt(credential.passwordEnc, CryptoKeyStore.instance.getCryptoKey());
        } catch (Exception e) {
            Log.e(TAG, "loadPassword: cannot decrypt: " + e);
            return null;
        }
    }

    /** Whether some saved account was stored by the auto-login, that is without a password. */
    public static boolean hasAutoLoggedAccounts(Context context) {
        for (Credential credential : loadCredentials(context)) {
            if (credential.passwordEnc == null) {
                return true;
            }
        }
        return false;
    }

    /** The account's label: the name the user gave it, else the full name, else the user id. */
    public static String resolveUserName(Context context, String userId) {
        Credential credential = loadCredential(context, userId);
        if (credential == null) {
            return userId;
        }
        if (credential.name != null && !credential.name.isEmpty()) {
            return credential.name;
        }
        return credential.userFullname != null ? credential.userFullname : userId;
    }
}
