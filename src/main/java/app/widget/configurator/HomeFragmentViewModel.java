/*
 * Holds the widget configurator's state as LiveData, starting from defaults: empty title, LOCAL
 * data type, transparency 255, LIGHT background and NORMAL font size. Two getters hand out
 * Room-backed LiveData for a user id and keep only the last one built. Repeated calls for the same
 * id therefore return the same instance, so observers can later be removed from it. Each getter
 * records the id it was built for in its own cached-id LiveData.
 */
package app.widget.configurator;

import android.app.Application;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.CacheDatabaseHolder;
import app.cache.GeneralInfoRoom;
import app.cache.ThresholdsRoom;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.widget2.DataType;
import app.widget2.ThemeMode;
import app.widget2.WidgetKind;
import app.widget2.WidgetSize;

public final class HomeFragmentViewModel extends AndroidViewModel {

    /**
     * The last LiveData built by getGeneralInfoLiveCached. It is null until the first call and is
     * replaced whenever the requested user id changes.
     */
    public LiveData<GeneralInfoRoom> generalInfoLive;

    public LiveData<List<ThresholdsRoom>> thresholdsLive;

    public final CacheDatabaseHolder repository;

    public final MutableLiveData<String> widgetTitle;

    public final MutableLiveData<String> widgetUserId;

    public final MutableLiveData<AppWidgetProviderInfo> widgetInfo;

    public final MutableLiveData<Integer> widgetId;

    public final MutableLiveData<WidgetKind> widgetType;

    public final MutableLiveData previewLive;

    public final MutableLiveData dataSourceLive;

    public final MutableLiveData<DataType> dataType;

    public final MutableLiveData<Integer> transparency;

    public final MutableLiveData<ThemeMode> background;

    public final MutableLiveData<WidgetSize> fontSize;

    /**
     * The user id that generalInfoLive was built for. It starts as an empty string, so any
     * non-empty id misses the cache on the first call.
     */
    public final MutableLiveData generalInfoCachedId;

    public final MutableLiveData thresholdsCachedId;

    public HomeFragmentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        repository = CacheDatabaseHolder.getInstance(applicationContext);
        widgetTitle = new MutableLiveData<>("");
        widgetUserId = new MutableLiveData<>(null);
        widgetInfo = new MutableLiveData<>(null);
        widgetId = new MutableLiveData<>(null);
        widgetType = new MutableLiveData<>(null);
        previewLive = new MutableLiveData(null);
        dataSourceLive = new MutableLiveData(null);
        dataType = new MutableLiveData<>(DataType.LOCAL);
        transparency = new MutableLiveData<>(255);
        background = new MutableLiveData<>(ThemeMode.LIGHT);
        fontSize = new MutableLiveData<>(WidgetSize.NORMAL);
        generalInfoCachedId = new MutableLiveData("");
        thresholdsCachedId = new MutableLiveData("");
    }

    /**
     * Compares userId with the cached id. On a mismatch it stores the new id and builds a fresh
     * query; on a match it reuses generalInfoLive, building it only if that is still null.
     * Example: calls with "a", "a", "b" build, reuse, then build again. A first call with ""
     * matches the initial cached id but finds no LiveData, so it builds one. The setValue on the
     * cached id requires the main thread.
     */
    public final LiveData<GeneralInfoRoom> getGeneralInfoLiveCached(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Log.d("HomeFragmentViewModel", "getGeneralInfoLiveCached: userId=" + userId + " " + "generalInfoCachedId.value=" + generalInfoCachedId.getValue());

        LiveData generalInfo;
        if (!Intrinsics.areEqual(generalInfoCachedId.getValue(), userId)) {
            // No cache
            generalInfoCachedId.setValue(userId);

            synchronized (this) {
                generalInfo = repository.getGeneralInfoDao().observeGeneralInfo(userId);
                generalInfoLive = generalInfo;
            }
        } else {
            // From cache
            generalInfo = generalInfoLive;
            if (generalInfo == null) {
                // Cache not initialized
                synchronized (this) {
                    generalInfo = repository.getGeneralInfoDao().observeGeneralInfo(userId);
                    generalInfoLive = generalInfo;
                }
            }
        }

        return generalInfo;
    }

    /**
     * Follows the same cache rule, kept separately in thresholdsCachedId and thresholdsLive, so
     * the two caches can hold different user ids.
     */
    public final LiveData<List<ThresholdsRoom>> getThresholdsLiveCached(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        if (!Intrinsics.areEqual(thresholdsCachedId.getValue(), userId)) {
            // No cache
            thresholdsCachedId.setValue(userId);

            LiveData created;
            synchronized (this) {
                created = repository.getWidgetDao().observeThresholds(userId);
                thresholdsLive = created;
            }
            return created;
        }

        // From cache
        LiveData thresholds = thresholdsLive;
        if (thresholds == null) {
            // Cache not initialized
            synchronized (this) {
                thresholds = repository.getWidgetDao().observeThresholds(userId);
                thresholdsLive = thresholds;
            }
        }
        return thresholds;
    }
}
