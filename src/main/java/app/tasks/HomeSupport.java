/*
 * Collects unrelated helpers for the home screens: tab-indicator geometry, data-usage figures from
 * a ThresholdsRoom row, a Room database builder, and lazily created shared instances of AppPrefs,
 * BillingManager and VoicemailPlayer. The class also implements several provider and callback
 * interfaces at once. The int variant fixed by a constructor picks the branch that getInstance, d
 * and get take, so one class serves as several small implementations. Values without a special
 * case fall to each switch's default branch.
 */
package app.tasks;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import app.billing.BillingManager;
import app.billing.QueryPurchasesOnConnect;
import app.billing.VoicemailPlayer;
import app.cache.ThresholdsRoom;
import com.fentario.ilias.BuildConfig;
import app.prefs.AppPrefs;
import com.fentario.ilias.widgets.models.WidgetDatabase;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import org.json.JSONObject;
import session.report.TextUtils2;

public class HomeSupport implements javax.inject.Provider, c4.b_2, c4.d_2, EngineWrapper, o6.k_2, Continuation, h7.d_2 {
    /**
     * The special cases are 21 in getInstance, 12 in d and 9 in get; the constructors set it, but
     * it stays public and mutable.
     */
    public int variant;

    public HomeSupport(int i) {
        this.variant = i;
    }

    /**
     * Returns an empty rect for a null view. It returns the view's full bounds when the indicator
     * is full width or the view is not a p5.h_2. Otherwise it returns a rect centred on the view
     * and sized to its content.
     */
    public static RectF tabIndicatorRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof p5.h_2)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        p5.h_2 tabView = (p5.h_2) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        int dpToPx = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
        // Only the width is raised to the 24 dp floor (converted to pixels); the height keeps the
        // content height.
        if (contentWidth < dpToPx) {
            contentWidth = dpToPx;
        }
        // Example: a tab from left 100 to right 300 and top 0 to bottom 48, with 80x20 content,
        // gives centre (200, 24) and rect (160, 14, 240, 34); integer division drops the half
        // pixel when the sums are odd.
        int left = (tabView.getLeft() + tabView.getRight()) / 2;
        int top = (tabView.getTop() + tabView.getBottom()) / 2;
        int i = contentWidth / 2;
        int i2 = contentHeight / 2;
        return new RectF(left - i, top - i2, left + i, top + i2);
    }

    /**
     * Returns used divided by max after TextUtils2.convertToBytes converts each value with its own
     * unit, so differing units can be compared; it returns 0.0 when any of the four fields is
     * null.
     */
    public static double computeRatio(ThresholdsRoom thresholdsRoom) {
        Double d = thresholdsRoom.dataMax;
        if (d != null) {
            Double d2 = thresholdsRoom.dataUsed;
            if (d2 != null) {
                String str = thresholdsRoom.dataMaxUnit;
                if (str != null) {
                    String str2 = thresholdsRoom.dataUsedUnit;
                    if (str2 != null) {
                        return TextUtils2.convertToBytes(d2, str2) / TextUtils2.convertToBytes(d, str);
                    }
                }
            }
        }
        return 0.0d;
    }

    /**
     * Uses the same four null checks as computeRatio; when all fields are present it delegates to
     * TextUtils2.differenceInUnits, otherwise it returns a fallback pair of 0.0 and an empty
     * string.
     */
    public static kotlin.Pair buildEntry(ThresholdsRoom thresholdsRoom) {
        Double d = thresholdsRoom.dataMax;
        if (d != null) {
            Double d2 = thresholdsRoom.dataUsed;
            if (d2 != null) {
                String str = thresholdsRoom.dataMaxUnit;
                if (str != null) {
                    String str2 = thresholdsRoom.dataUsedUnit;
                    if (str2 != null) {
                        return TextUtils2.differenceInUnits(d, str, d2, str2);
                    }
                }
            }
        }
        return new kotlin.Pair(0.0d, "");
    }

    /**
     * The JSON argument is ignored; every call gets the same fixed values from createRetryPolicy.
     */
    @Override
    public final h7.b_2 e(HomeSupport homeSupport, JSONObject jSONObject) {
        return createRetryPolicy(homeSupport);
    }

    /**
     * Every argument is a constant except the first, which is the current wall-clock time plus
     * 3,600,000 ms (one hour), so each call yields a different timestamp.
     */
    public static h7.b_2 createRetryPolicy(HomeSupport homeSupport) {
        j0.y_2 intPair = new j0.y_2(8, 4);
        h7.a_2 retryOptions = new h7.a_2(true, false);
        // getClass is used only for its effect as a null check: a null homeSupport throws
        // NullPointerException here.
        homeSupport.getClass();
        return new h7.b_2(System.currentTimeMillis() + 3600000, intPair, retryOptions, 10.0d, 1.2d, 60);
    }

    /**
     * Builds a new database instance on every call. With fallbackToDestructiveMigration, a schema
     * version change that has no migration drops and recreates the tables, losing stored widget
     * rows, instead of failing.
     */
    public static WidgetDatabase getWidgetDatabase(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, WidgetDatabase.class, "widgets");
        databaseBuilder.fallbackToDestructiveMigration();
        return (WidgetDatabase) databaseBuilder.build();
    }

    /**
     * The first context passed in creates the shared AppPrefs; later calls return that instance
     * and ignore their own context.
     */
    public static AppPrefs getSettingsStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs(context);
        }
        AppPrefs appPrefs = AppPrefs.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appPrefs);
        return appPrefs;
    }

    /**
     * On first use this publishes a new BillingManager to the static field and then builds an
     * AES256-GCM master key. It opens encrypted preferences and starts a connection whose callback
     * queries purchases. Because the field is set before this setup, a later call returns the same
     * instance even if a setup step threw.
     */
    public static BillingManager getBillingManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (BillingManager.instance == null) {
            BillingManager billingManager = new BillingManager();
            BillingManager.instance = billingManager;
            if (BuildConfig.DEBUG) {
                Log.d("BillingManager", "init: called");
            }
            MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
            masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            // A failure to build the master key is rethrown unchecked as a RuntimeException.
            MasterKey build; try { build = masterKeyBuilder.build(); } catch (Exception e) { throw new RuntimeException(e); }
            try {
                if (BuildConfig.DEBUG) {
                    Log.d("BillingManager", "init: Creating EncryptedSharedPreferences");
                }
                billingManager.billingPreferences = EncryptedSharedPreferences.create(context, "com.example.ilias.prefs.2", build, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                // On failure, the plain preferences file of the same name is wiped and creation is
                // tried once more; saved billing values are lost, and a second failure is rethrown
                // as a RuntimeException.
                Log.e("BillingManager", "init: Creating EncryptedSharedPreferences failed: " + e + ", clearing and re-creating");
                context.getSharedPreferences("com.example.ilias.prefs.2", 0).edit().clear().apply();
                try { billingManager.billingPreferences = EncryptedSharedPreferences.create(context, "com.example.ilias.prefs.2", build, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM); } catch (Exception e2) { throw new RuntimeException(e2); }
            }
            Log.d("BillingManager", "queryPurchases: called");
            // This runs only when the singleton is first created, so the purchase query starts
            // once per instance.
            billingManager.connect(context, new QueryPurchasesOnConnect(null, billingManager), false);
        }
        BillingManager billingManager2 = BillingManager.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(billingManager2);
        return billingManager2;
    }

    /**
     * Follows the same lazy single-instance pattern as getSettingsStore, keyed on
     * VoicemailPlayer.instance.
     */
    public static VoicemailPlayer getVoicemailPlayer(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (VoicemailPlayer.instance == null) {
            VoicemailPlayer.instance = new VoicemailPlayer(context);
        }
        VoicemailPlayer voicemailPlayer = VoicemailPlayer.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(voicemailPlayer);
        return voicemailPlayer;
    }

    /**
     * Each call creates a separate single-thread executor that uses u5.j1_2.a as its
     * ThreadFactory.
     */
    @Override
    public final Object a() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(u5.j1_2.a);
        Preconditions.checkNotNull(newSingleThreadExecutor);
        return newSingleThreadExecutor;
    }

    /**
     * d reaches this method through its c4.b_2 argument when it is given a HomeSupport.
     */
    @Override
    public final int b(Context context, String str) {
        return c4.e_2.a(context, str);
    }

    /**
     * Variant 21 returns a KeyAgreement and any other variant returns a Mac; with a null provider,
     * the default provider lookup for the algorithm name is used.
     */
    @Override
    public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        switch (this.variant) {
            case 21:
                return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
            default:
                return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
        }
    }

    @Override
    public final int f(Context context, String str, boolean z) {
        return c4.e_2.d(context, str, z);
    }

    /**
     * Variant 12 calls only f with false, stores the result in b, and sets c to 0 when that result
     * is 0 and to 1 otherwise. Every other variant stores b's result in a and f's result (called
     * with true) in b before setting c.
     */
    @Override
    public final c4.c_2 d(Context context, String str, c4.b_2 permissionChecker) {
        switch (this.variant) {
            case 12:
                c4.c_2 versionResult = new c4.c_2();
                int checkPermissionState = permissionChecker.f(context, str, false);
                versionResult.b = checkPermissionState;
                if (checkPermissionState == 0) {
                    versionResult.c = 0;
                    return versionResult;
                }
                versionResult.c = 1;
                return versionResult;
            default:
                c4.c_2 versionResult2 = new c4.c_2();
                versionResult2.a = permissionChecker.b(context, str);
                int checkPermissionState2 = permissionChecker.f(context, str, true);
                versionResult2.b = checkPermissionState2;
                int i = versionResult2.a;
                if (i == 0 && checkPermissionState2 == 0) {
                    versionResult2.c = 0;
                    return versionResult2;
                }
                // Example: a=0 and b=0 give c=0, a=0 and b=3 give c=1, and a=2 and b=1 give c=-1.
                if (checkPermissionState2 >= i) {
                    versionResult2.c = 1;
                    return versionResult2;
                }
                versionResult2.c = -1;
                return versionResult2;
        }
    }

    /**
     * A successful task is passed over silently; a failed one has its exception logged, and the
     * method returns null either way.
     */
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Interpolates the drawable's left and right edges between the two tabs' indicator rects by
     * fraction f and keeps its current top and bottom. Example: lefts 0 and 200 at f 0.25 give a
     * left edge of 50.
     */
    public void alignIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabIndicatorRect = tabIndicatorRect(tabLayout, view);
        RectF tabIndicatorRect2 = tabIndicatorRect(tabLayout, view2);
        int i = (int) tabIndicatorRect.left;
        drawable.setBounds(AnimationUtils.lerp(i, (int) tabIndicatorRect2.left, f), drawable.getBounds().top, AnimationUtils.lerp((int) tabIndicatorRect.right, (int) tabIndicatorRect2.right, f), drawable.getBounds().bottom);
    }

    /**
     * Variant 9 hands back the shared static l3.n_2.m; other variants build a new n3.b_2(0) on
     * each call.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            case 9:
                return l3.n_2.m;
            default:
                return new n3.b_2(0);
        }
    }

    /**
     * The argument is never read; this constructor always sets variant 19.
     */
    public HomeSupport(Object obj) {
        this(19);
    }

    /**
     * Variant 16 has no special case, so it takes the default branch in getInstance, d and get.
     */
    public HomeSupport() {
        this(16);
    }
}
