/*
 * Saves or refreshes the stored login for the account that just signed in, then reloads it into
 * the shared login state. invokeSuspend takes the name, id and phone from the account's
 * GeneralInfo and the cookie from loginInfo's API. It loads the crypto key from the CryptoKeyStore
 * singleton and looks the user id up in the credentials database. A missing row is inserted. An
 * existing row is rewritten only when a password was given. The body makes blocking database
 * calls, and LoginLauncher starts it on the IO dispatcher.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import com.fentario.ilias.auth.models.CredentialsDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.fentario.ilias.BuildConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.database.dao.Credential;
import credentials.CredentialDao;
import app.prefs.CryptoKeyStore;
import kotlin.jvm.functions.Function2;
import util.AppHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model.GeneralInfo;
import kotlin.jvm.internal.Intrinsics;
import app.util.WidgetUtils;
import kotlinx.coroutines.CoroutineScope;

public final class AddLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * account.data is cast to GeneralInfo twice, so it must hold one.
     */
    public final ApiResult account;
    public final String password;
    /**
     * Supplies the session cookie and receives the reloaded credential and general info at the
     * end.
     */
    public final PrirevexRepository loginInfo;

    public AddLoginCoroutine(Context context, ApiResult account, String password, PrirevexRepository loginInfo, Continuation continuation) {
        super(2, continuation);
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
        // Builds a fresh instance for the given continuation and runs the body at once. The body
        // never suspends, so Unit is returned.
        AddLoginCoroutine addLoginCoroutine = (AddLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // the session cookie stays valid for 30 minutes
        long currentTimeMillis = System.currentTimeMillis() + 1800000;
        GeneralInfo generalInfo = (GeneralInfo) this.account.data;
        String userFullName = generalInfo.userFullName;
        String userId = generalInfo.userId;
        String phoneNumber = generalInfo.userPhoneNumber;
        String cookie = this.loginInfo.api.cookie;
        // The expiry is stored in seconds: the millisecond value is divided by 1000 and narrowed
        // to int. For example, 10,000,000 ms plus 1,800,000 ms becomes 11,800.
        Integer cookieExpiration = new Integer((int) (currentTimeMillis / 1000));
        // These checks throw before anything is logged or stored, so a missing name, id or phone
        // aborts the whole save.
        Intrinsics.checkNotNullParameter(this.context, "c");
        Intrinsics.checkNotNullParameter(userFullName, "userFullName");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        if (BuildConfig.DEBUG) {
            Log.d("t", "addLogin: userFullName=" + userFullName + " userId=" + userId + " phoneNumber=" + phoneNumber
                    + " cookieExpiration=" + cookieExpiration);
        }
        String keyStoreTag = CryptoKeyStore.TAG;
        // Creates the key store on first use. Any construction failure is rethrown unchecked and
        // ends the coroutine.
        if (CryptoKeyStore.instance == null) {
            try {
                CryptoKeyStore.instance = new CryptoKeyStore(this.context);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        CryptoKeyStore cryptoKeyStore = CryptoKeyStore.instance;
        Intrinsics.checkNotNull(cryptoKeyStore);
        String cryptoKey = cryptoKeyStore.getCryptoKey();
        if (BuildConfig.DEBUG) {
            Log.d("t", "addLogin: cryptoKey loaded");
        }
        CredentialsDatabase buildCredentialsDatabase = AppHelpers.buildCredentialsDatabase(this.context);
        // The lookup by user id decides between inserting a new row and updating the existing one.
        Credential existing = buildCredentialsDatabase.credentialDao().findByUserId(userId);
        if (existing == null) {
            if (BuildConfig.DEBUG) {
                Log.d("t", "addLogin: does not exist! userFullName=".concat(userFullName));
            }
            // Without a password, the row is stored with a null password field; both inserts put
            // an empty string in the last field.
            if (this.password != null) {
                String encryptedPassword = EncryptionUtils.encrypt(this.password, cryptoKey);
                buildCredentialsDatabase.credentialDao().insert(new Credential(userId, userFullName, phoneNumber, encryptedPassword, cookie, cookieExpiration, ""));
            } else {
                buildCredentialsDatabase.credentialDao().insert(new Credential(userId, userFullName, phoneNumber, null, cookie, cookieExpiration, ""));
            }
            buildCredentialsDatabase.close();
        } else {
            // The existing row is rewritten only when a password is supplied. Otherwise its stored
            // cookie and expiry stay as they were.
            if (this.password != null) {
                if (BuildConfig.DEBUG) {
                    Log.d("t", "addLogin: credentials for " + userId + " already exists, updating password");
                }
                String encryptedPassword = EncryptionUtils.encrypt(this.password, cryptoKey);
                CredentialDao credentialDao = buildCredentialsDatabase.credentialDao();
                // Keeps the stored id, name, phone and last field from the existing row, and
                // replaces only the password, cookie and expiry.
                Credential credential = new Credential(existing.userId, existing.userFullname, existing.phoneNumber, encryptedPassword, cookie, cookieExpiration, existing.name);
                ((RoomDatabase) credentialDao.database).assertNotMainThread();
                ((RoomDatabase) credentialDao.database).beginTransaction();
                // The update commits only if handle returns normally. endTransaction in finally
                // ends the transaction without commit when handle throws.
                try {
                    ((EntityDeletionOrUpdateAdapter) credentialDao.updateAdapter).handle(credential);
                    ((RoomDatabase) credentialDao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) credentialDao.database).endTransaction();
                }
            }
            buildCredentialsDatabase.close();
        }
        // This runs after the database is closed, so the reload sees the row that was just
        // written.
        Object obj2 = this.account.data;
        this.loginInfo.credential = WidgetUtils.loadCredential(this.context, ((GeneralInfo) obj2).userId);
        this.loginInfo.saveGeneralInfo(this.context, (GeneralInfo) obj2);
        return Unit.INSTANCE;
    }
}
