/*
 * Hands the account screens observable queries from the shared cache database, one per data kind:
 * general info, thresholds, foreign and local usage without SMS, and the SMS usage lists for the
 * same two kinds. Each getter keeps the last LiveData it built in a cache field, and the user id
 * it was built for in a key field. It reuses that LiveData while the id is unchanged. All getters
 * lock the same instance. Because they call MutableLiveData.setValue, they must run on the main
 * thread. The three Boolean flags start false and are not touched here.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.CacheDatabaseHolder;
import app.tasks.MultiFactory;

import kotlin.jvm.internal.Reflection;


import java.util.Objects;

public final class AccountViewModel extends AndroidViewModel {
    public static final String TAG;
    /**
     * Taken from CacheDatabaseHolder.migration with the application context. Every getter reads
     * its DAO through it.
     */
    public final CacheDatabaseHolder repository;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData errorFlag;
    public final MutableLiveData refreshFlag;
    public LiveData userCache;
    /**
     * Each key field holds the user id its matching cache field was built for. All keys start as
     * the empty string.
     */
    public final MutableLiveData userIdKey;
    public LiveData profileCache;
    public final MutableLiveData profileKey;
    public LiveData foreignCache;
    public final MutableLiveData foreignKey;
    public LiveData foreignOptionsCache;
    public final MutableLiveData foreignOptionsKey;
    public LiveData localCache;
    public final MutableLiveData localKey;
    public LiveData voicemailCache;
    public final MutableLiveData voicemailKey;

    static {
        // The simple class name through the Kotlin reflection helper, which gives
        // "AccountViewModel".
        TAG = Reflection.getOrCreateKotlinClass(AccountViewModel.class).getSimpleName();
    }

    public AccountViewModel(final Application application) {
        super(application);
        final MultiFactory companion = CacheDatabaseHolder.migration;
        final Context applicationContext = application.getApplicationContext();
        this.repository = companion.getCacheDatabase(applicationContext);
        new MutableLiveData((Object)null);
        this.loadingFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.errorFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.refreshFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.userIdKey = new MutableLiveData((Object)"");
        this.profileKey = new MutableLiveData((Object)"");
        this.foreignKey = new MutableLiveData((Object)"");
        this.foreignOptionsKey = new MutableLiveData((Object)"");
        this.localKey = new MutableLiveData((Object)"");
        this.voicemailKey = new MutableLiveData((Object)"");
    }

    // Each getter rebuilds its query only when the requested user id changes.
    public final LiveData getUserInfo(final String s) {
        synchronized (this) {
            // The null check matters on the first call: the key starts as "", so getUserInfo("")
            // would otherwise match and skip building. Example: calls with "a", "a", "b" build,
            // reuse, then rebuild. A null id differs from "" and is stored as the key.
            if (!Objects.equals(this.userIdKey.getValue(), (Object)s) || this.userCache == null) {
                this.userCache = this.repository.getGeneralInfoDao().observeGeneralInfo(s);
                // MutableLiveData.setValue must run on the main thread. Elsewhere it throws, after
                // the cache field has already been replaced.
                this.userIdKey.setValue((Object)s);
            }
            final LiveData userCache = this.userCache;
            // Throws NullPointerException if the DAO returned null.
            Objects.requireNonNull(userCache);
            return userCache;
        }
    }

    public final LiveData getProfileInfo(final String s) {
        synchronized (this) {
            if (!Objects.equals(this.profileKey.getValue(), (Object)s) || this.profileCache == null) {
                // Reads thresholds from the widget DAO for this id, cached under profileKey.
                this.profileCache = this.repository.getWidgetDao().observeThresholds(s);
                this.profileKey.setValue((Object)s);
            }
            final LiveData profileCache = this.profileCache;
            Objects.requireNonNull(profileCache);
            return profileCache;
        }
    }

    public final LiveData getForeignInfo(final String s) {
        synchronized (this) {
            if (!Objects.equals(this.foreignKey.getValue(), (Object)s) || this.foreignCache == null) {
                // Foreign usage excluding SMS. getLocalInfo runs the same query with "LOCAL".
                this.foreignCache = this.repository.getCallLogDao().getUsageItemsExcludingSms(s, "FOREIGN");
                this.foreignKey.setValue((Object)s);
            }
            final LiveData foreignCache = this.foreignCache;
            Objects.requireNonNull(foreignCache);
            return foreignCache;
        }
    }

    public final LiveData getForeignOptions(final String s) {
        synchronized (this) {
            if (!Objects.equals(this.foreignOptionsKey.getValue(), (Object)s) || this.foreignOptionsCache == null) {
                // The SMS query for "FOREIGN". getVoicemailInfo runs the same query with "LOCAL".
                this.foreignOptionsCache = this.repository.getCallLogDao().getSmsUsageItems(s, "FOREIGN");
                this.foreignOptionsKey.setValue((Object)s);
            }
            final LiveData foreignOptionsCache = this.foreignOptionsCache;
            Objects.requireNonNull(foreignOptionsCache);
            return foreignOptionsCache;
        }
    }

    public final LiveData getLocalInfo(final String s) {
        synchronized (this) {
            if (!Objects.equals(this.localKey.getValue(), (Object)s) || this.localCache == null) {
                this.localCache = this.repository.getCallLogDao().getUsageItemsExcludingSms(s, "LOCAL");
                this.localKey.setValue((Object)s);
            }
            final LiveData localCache = this.localCache;
            Objects.requireNonNull(localCache);
            return localCache;
        }
    }

    public final LiveData getVoicemailInfo(final String s) {
        synchronized (this) {
            if (!Objects.equals(this.voicemailKey.getValue(), (Object)s) || this.voicemailCache == null) {
                this.voicemailCache = this.repository.getCallLogDao().getSmsUsageItems(s, "LOCAL");
                this.voicemailKey.setValue((Object)s);
            }
            final LiveData voicemailCache = this.voicemailCache;
            Objects.requireNonNull(voicemailCache);
            return voicemailCache;
        }
    }
}
