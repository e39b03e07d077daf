package app.billing;

import android.content.Context;
import android.util.Log;

import com.fentario.ilias.auth.models.CredentialsDatabase;

import api.ApiResult;
import config.BuildConfig;
import core.Unit;
import coroutineimpl.ContinuationImpl;
import u8.Continuation;
import app.database.dao.Credential;
import credentials.CredentialDao;
import credentials.CredentialsDatabaseCompanion;
import app.prefs.CryptoKeyStore;
import functions.SuspendFunction;
import util.AppHelpers;
import v8.CoroutineSingletons;
import model.GeneralInfo;
import platform.LocalDatabase;
import platform.UpdateAdapter;
import runtime.Intrinsics;
import runtime.WidgetUtils;
import scope.CoroutineScope;
import app.util.ActionBar;

/**
 * Coroutine body that saves or updates the account's stored credentials, then loads the user info
 * and signals a completed login.
 */
public final class AddLoginCoroutine extends ContinuationImpl implements SuspendFunction {
    public final Context context;
    public final ApiResult account;
    public final String password;
    public final PrirevexRepository loginInfo;

    public AddLoginCoroutine(Context context, ApiResult account, String password, PrirevexRepository loginInfo, Continuation continuation) {
        super(continuation);
        this.context = context;
        this.account = account;
        this.password = password;
        this.loginInfo = loginInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddLoginCoroutine(this.context, this.account, this.password, this.loginInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy runs on each call, and Unit is returned whether or not the body suspended.
        AddLoginCoroutine addLoginCoroutine = (AddLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows right away if the coroutine was resumed with a failure.
        ActionBar.throwOnFailure(obj);
        // the session cookie stays valid for 30 minutes
        long currentTimeMillis = System.currentTimeMillis() + 1800000;
        int widgetMode = WidgetUtils.mode;
        // The account's data must be a GeneralInfo, or the cast throws.
        GeneralInfo generalInfo = (GeneralInfo) this.account.data;
        String userFullName = generalInfo.userFullName;
        String userId = generalInfo.userId;
        String phoneNumber = generalInfo.phoneNumber;
        String cookie = this.loginInfo.session.cookie;
        // Stored as epoch seconds, for example a now of 1,700,000,000,000 ms gives 1,700,001,800.
        Integer cookieExpiration = new Integer((int) (currentTimeMillis / 1000));
        // These checks throw before any key or database work if a field is null.
        Intrinsics.checkParameterNotNull("c", this.context);
        Intrinsics.checkParameterNotNull("userFullName", userFullName);
        Intrinsics.checkParameterNotNull("userId", userId);
        Intrinsics.checkParameterNotNull("phoneNumber", phoneNumber);
        if (BuildConfig.DEBUG) {
            Log.d("t", "addLogin: userFullName=" + userFullName + " userId=" + userId + " phoneNumber=" + phoneNumber
                    + " cookieExpiration=" + cookieExpiration);
        }
        String keyStoreTag = CryptoKeyStore.TAG;
        // The key store is created on first use and then reused by later logins.
        if (CryptoKeyStore.instance == null) {
            CryptoKeyStore.instance = new CryptoKeyStore(this.context);
        }
        CryptoKeyStore cryptoKeyStore = CryptoKeyStore.instance;
        Intrinsics.checkNotNull(cryptoKeyStore);
        String cryptoKey = cryptoKeyStore.getCryptoKey();
        if (BuildConfig.DEBUG) {
            Log.d("t", "addLogin: cryptoKey loaded");
        }
        CredentialsDatabaseCompanion companion = CredentialsDatabase.Companion;
        CredentialsDatabase buildCredentialsDatabase = AppHelpers.buildCredentialsDatabase(this.context);
        // The lookup by user id decides between inserting a new row and updating the existing one.
        Credential existing = buildCredentialsDatabase.credentialDao().findByUserId(userId);
        if (existing == null) {
            if (BuildConfig.DEBUG) {
                Log.d("t", "addLogin: does not exist! userFullName=".concat(userFullName));
            }
            // Without a password, the row keeps only the session cookie and its expiry, and the
            // password column is null.
            if (this.password != null) {
                String encryptedPassword = EncryptionUtils.encrypt(this.password, cryptoKey);
                buildCredentialsDatabase.credentialDao().insert(new Credential(userId, userFullName, phoneNumber, encryptedPassword, cookie, cookieExpiration, ""));
            } else {
                buildCredentialsDatabase.credentialDao().insert(new Credential(userId, userFullName, phoneNumber, null, cookie, cookieExpiration, ""));
            }
            buildCredentialsDatabase.close();
        } else {
            // An existing row is rewritten only when a password is given; otherwise its cookie and
            // expiry stay as they were.
            if (this.password != null) {
                if (BuildConfig.DEBUG) {
                    Log.d("t", "addLogin: credentials for " + userId + " already exists, updating password");
                }
                String encryptedPassword = EncryptionUtils.encrypt(this.password, cryptoKey);
                CredentialDao credentialDao = buildCredentialsDatabase.credentialDao();
                // Name, phone and extra come from the stored row, while password, cookie and
                // expiry are replaced.
                Credential credential = new Credential(existing.userId, existing.userFullName, existing.phoneNumber, encryptedPassword, cookie, cookieExpiration, existing.extra);
                ((LocalDatabase) credentialDao.database).assertNotMainThread();
                ((LocalDatabase) credentialDao.database).beginTransaction();
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached.
                try {
                    ((UpdateAdapter) credentialDao.updateAdapter).handle(credential);
                    ((LocalDatabase) credentialDao.database).setTransactionSuccessful();
                } finally {
                    ((LocalDatabase) credentialDao.database).endTransaction();
                }
            }
            // The database is closed on both paths before the user info is loaded.
            buildCredentialsDatabase.close();
        }
        Object obj2 = this.account.data;
        this.loginInfo.userInfo = WidgetUtils.loadForUser(this.context, ((GeneralInfo) obj2).userId);
        PrirevexRepository.notifyLoggedIn(this.loginInfo, this.context, (GeneralInfo) obj2);
        return Unit.INSTANCE;
    }
}
