/*
 * Bundles several small factories and callbacks in one class; the public kind field set by a
 * constructor decides which branch each switching method runs. newInstance, get, createDigest and
 * compareVersions each test kind against their own case numbers and otherwise take a default
 * branch. The kinds 0 to 8, 11, 24 and 25 set by the other constructors match no case, so they
 * always reach the default branch. The static helpers and parseSettings never read kind.
 */
package app.tasks;

import android.content.Context;

import app.billing.PrirevexRepository;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.fentario.ilias.notifications.models.NotificationsProgrammedDatabase;
import crypto.AlgorithmFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import executors.WrappedExecutor;
import factories.ObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import inject.InstanceProvider;
import app.prefs.AppPrefs;
import sessions.SessionListener;
import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsParser;
import store.StoreConfig;
import support.SelectionResult;
import support.VersionPolicy;
import support.VersionSource;
import threads.DefaultComponent;
import threads.ThreadFactoryHolder;
import windowinsets.IntPair;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiFactory2 implements InstanceProvider, VersionPolicy, AlgorithmFactory, SessionListener, ObjectFactory, SettingsParser {
    /**
     * Public and not final, so it can change after construction; each switching method reads it at
     * call time.
     */
    public int kind;

    public MultiFactory2(int kind) {
        this.kind = kind;
    }

    /**
     * Squared Euclidean distance over the first three elements only, with no square root, so
     * compare results against squared thresholds. Example: (0,0,0) and (1,2,2) give 1 + 4 + 4 = 9.
     * Arrays shorter than three elements throw ArrayIndexOutOfBoundsException.
     */
    public static double squaredDistance(double[] first, double[] second) {
        double dx = first[0] - second[0];
        double dy = first[1] - second[1];
        double dz = first[2] - second[2];
        return (dz * dz) + ((dy * dy) + (dx * dx));
    }

    @Override
    public Object newInstance() {
        // Kind 18 gives a new DefaultComponent, and every other kind a new single-thread executor
        // built with ThreadFactoryHolder.FACTORY. Each call makes a fresh object and keeps no
        // reference to it, so shutting the executor down is up to the caller.
        switch (this.kind) {
            case 18:
                return new DefaultComponent();
            default:
                ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactoryHolder.FACTORY);
                Intrinsics.checkNotNull(service);
                return service;
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Builds the shared PrirevexRepository from the stored settings value on the first call only.
     * Later calls return that same instance and ignore their context.
     */
    public static PrirevexRepository getCacheInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        // The static field on PrirevexRepository is the only store of the shared instance. Once it
        // is set, the settings store is not read again.
        if (PrirevexRepository.instance == null) {
            String tag = AppPrefs.TAG;
            String storedValue = HomeSupport.getSettingsStore(context).getApiUrl();
            PrirevexRepository.instance = new PrirevexRepository(context, storedValue);
        }
        PrirevexRepository prirevexRepository = PrirevexRepository.instance;
        Intrinsics.checkNotNull(prirevexRepository);
        return prirevexRepository;
    }

    public static NotificationsProgrammedDatabase getNotificationsDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a new database object on the file named notificationsProgrammed, so
        // callers that want one shared instance must keep the result themselves.
        RoomDatabase.Builder<NotificationsProgrammedDatabase> builder = Room.databaseBuilder(context, NotificationsProgrammedDatabase.class, "notificationsProgrammed");
        // The migration must be registered before build. When an existing file has an older schema
        // version, Room applies the registered migrations on open and fails if none covers the
        // step.
        builder.addMigrations(NotificationsProgrammedDatabase.MIGRATION_FACTORY);
        return (NotificationsProgrammedDatabase) builder.build();
    }

    @Override
    public String getSessionId() {
        // Always null; this class keeps no session id.
        return null;
    }

    @Override
    public void setLastUpdate(String str, long j10) {
    }

    @Override
    public Object get() {
        // Kind 9 wraps a new single-thread executor made with the default thread factory, unlike
        // newInstance. Every other kind hands out the shared StoreConfig.DEFAULT.
        switch (this.kind) {
            case 9:
                return new WrappedExecutor(Executors.newSingleThreadExecutor());
            default:
                StoreConfig storeConfig = StoreConfig.DEFAULT;
                // A null DEFAULT becomes a NullPointerException here instead of being returned.
                if (storeConfig != null) {
                    return storeConfig;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public Settings parseSettings(UsageCalculator usageCalculator, JSONObject json) throws JSONException {
        long expiresAt;
        int settingsVersion = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // The event limit defaults to 8 with or without a session object, because the empty
        // JSONObject also yields the fallback. The second value is fixed at 4, so a session with
        // max_custom_exception_events 20 gives IntPair(20, 4).
        IntPair intPair = json.has("session") ? new IntPair(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4) : new IntPair(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        JSONObject features = json.getJSONObject("features");
        // collect_reports defaults to true and collect_anrs to false.
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false));
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // Throws NullPointerException for a null usageCalculator, but only on this branch.
            usageCalculator.getClass();
            // The 1000L makes the product a long, so a large cache_duration cannot overflow int.
            // The default 3600 gives now plus 3,600,000 ms.
            expiresAt = (cacheDuration * 1000L) + System.currentTimeMillis();
        }
        return new Settings(expiresAt, intPair, featureFlags, uploadRate, backoffBase, backoffStep);
    }

    public MultiFactory2() {
        // Kind 11 matches no case, so every switching method takes its default branch.
        this(11);
    }

    // Only kinds 1 to 8 are taken over, any other value becomes 0; the second argument is ignored.
    public MultiFactory2(int kind, int ignored) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.kind = kind;
                break;
            default:
                this.kind = 0;
                break;
        }
    }

    /**
     * The argument is never read, and kind 24 matches no case in any switch.
     */
    public MultiFactory2(Object ignored) {
        this(24);
    }

    /**
     * The same as the constructor above, with kind 25. The marker is never read.
     */
    public MultiFactory2(DefaultConstructorMarker marker) {
        this(25);
    }

    @Override
    public Object createDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Kind 22 returns a KeyFactory instead of a MessageDigest. A NoSuchAlgorithmException from
        // either lookup reaches the caller.
        switch (this.kind) {
            case 22:
                // This split is needed because the getInstance overloads that take a Provider
                // throw IllegalArgumentException for null. Without a provider, the default
                // provider search is used.
                if (provider == null) {
                    return KeyFactory.getInstance(algorithm);
                }
                return KeyFactory.getInstance(algorithm, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(algorithm);
                }
                return MessageDigest.getInstance(algorithm, provider);
        }
    }

    @Override
    public SelectionResult compareVersions(Context context, String str, VersionSource versions) {
        int kind = this.kind;
        // In every branch, selection 1 marks the remote side and -1 the local side, as case 12
        // shows.
        switch (kind) {
            case 12:
                // the remote version is asked first, the local one only when there is none
                SelectionResult result = new SelectionResult();
                int remote = versions.getRemoteVersion(context, str, true);
                result.remoteVersion = remote;
                // Example: remote 0 and local 5 give selection -1. When both are 0, selection is
                // never assigned and keeps whatever SelectionResult starts with.
                if (remote != 0) {
                    result.selection = 1;
                    return result;
                }
                int local = versions.getLocalVersion(context, str);
                result.localVersion = local;
                if (local != 0) {
                    result.selection = -1;
                }
                return result;
            case 13:
                // equal versions give -1
                SelectionResult result2 = new SelectionResult();
                result2.localVersion = versions.getLocalVersion(context, str);
                int remote2 = versions.getRemoteVersion(context, str, true);
                result2.remoteVersion = remote2;
                int local2 = result2.localVersion;
                // Example: local 2 and remote 5 give 1, and both 0 give 0.
                if (local2 != 0 || remote2 != 0) {
                    if (local2 >= remote2) {
                        result2.selection = -1;
                    } else {
                        result2.selection = 1;
                    }
                } else {
                    result2.selection = 0;
                }
                return result2;
            default:
                // equal versions give 1
                SelectionResult result3 = new SelectionResult();
                // remote3 first holds the local version. getRemoteVersion gets false when a local
                // version exists and true when it does not.
                int remote3 = versions.getLocalVersion(context, str);
                result3.localVersion = remote3;
                if (remote3 != 0) {
                    int remoteIfLocal = versions.getRemoteVersion(context, str, false);
                    result3.remoteVersion = remoteIfLocal;
                    remote3 = remoteIfLocal;
                } else {
                    int remoteIfNoLocal = versions.getRemoteVersion(context, str, true);
                    result3.remoteVersion = remoteIfNoLocal;
                    remote3 = remoteIfNoLocal;
                }
                int local3 = result3.localVersion;
                // Example: local 4 and remote 4 give 1, local 4 and remote 0 give -1, and both 0
                // give 0.
                if (local3 != 0 || remote3 != 0) {
                    if (remote3 >= local3) {
                        result3.selection = 1;
                    } else {
                        result3.selection = -1;
                    }
                } else {
                    result3.selection = 0;
                }
                return result3;
        }
    }
}
