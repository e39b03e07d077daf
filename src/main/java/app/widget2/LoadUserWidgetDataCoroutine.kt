/*
 * Fetches widget data once per distinct user who owns a stored widget. It publishes the map of
 * user id to data as WidgetUpdater.resourceCache and also returns it. Widget rows come from the
 * widget database, and user ids are deduplicated in first-seen order with blank ids skipped. Each
 * fetch goes through a PrirevexRepository built with the configured API URL, and only the result's
 * data field is stored.
 */
package app.widget2

import android.content.Context
import android.util.Log
import app.billing.PrirevexRepository
import app.billing.fetchWidgetData
import app.tasks.HomeSupport
import app.widget.WidgetUpdater
import com.fentario.ilias.BuildConfig

suspend fun loadUserWidgetDataCoroutine(
    context: Context
): HashMap<String, Any?> {
    val widgets = HomeSupport.getWidgetDatabase(context).getWidgetDao().loadAll()

    // Unique, non-blank user ids of all stored widgets
    val userIds = ArrayList<String>()
    for (widget in widgets) {
        val userId = widget.userId
        if (!userId.isNullOrBlank() && !userIds.contains(userId)) {
            userIds.add(userId)
        }
    }

    if (BuildConfig.DEBUG) {
        Log.d("e", "fetchAllWidgetsData: userIdsToUpdate=$userIds")
    }
    val results = HashMap<String, Any?>()

    // fetches the widget data once for every unique user id
    val apiUrl = HomeSupport.getSettingsStore(context).getApiUrl()
    val prirevexRepository = PrirevexRepository(context, apiUrl)
    userIds.forEach {
        val widgetLoadResult = prirevexRepository.fetchWidgetData(context, it, null)
        results[it] = widgetLoadResult.data
    }

    // saves in cache result
    WidgetUpdater.resourceCache = results
    return results
}
