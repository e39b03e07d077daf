/*
 * Base widget provider that turns system widget broadcasts and custom refresh intents into
 * per-widget update coroutines. Incoming ids are filtered to those whose layout maps to this
 * subclass's WidgetKind. Each remaining id is handed to widgetUpdateDispatchCoroutine on its own
 * coroutine, and those coroutines coordinate through the companion's cache map and mutex, which
 * every subclass shares. Deletions run WidgetUpdater.deleteWidget on background threads. Enabling
 * calls WidgetAlarm.enable, and disabling cancels the refresh alarm once none of the six listed
 * providers has widgets left.
 */
package app.widget2

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.widget.WidgetAlarm
import app.widget.WidgetUpdater
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.widgets.IliasWidget1Provider
import com.fentario.ilias.widgets.IliasWidget2Provider
import com.fentario.ilias.widgets.IliasWidget3Provider
import com.fentario.ilias.widgets.IliasWidget4Provider
import com.fentario.ilias.widgets.IliasWidget5Provider
import com.fentario.ilias.widgets.IliasWidget6Provider
import com.fentario.ilias.widgets.WidgetsRefresherBroadcastReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

abstract class IliasWidgetProvider : AppWidgetProvider() {
    abstract fun getLogTag(): String
    /**
     * Compared with the type derived from each widget's initial layout to decide which ids this
     * provider handles.
     */
    abstract fun getWidgetConfig(): WidgetKind

    // Cache section
    companion object {
        private var TAG = IliasWidgetProvider::class.java.simpleName
        /**
         * Widget id to updating flag, shared by all providers; the cache helpers read and write it
         * only while holding mutex.
         */
        var cache: HashMap<Int, Boolean> = HashMap()
        private val sharedMutex = Mutex()
    }
    /**
     * Every instance exposes the same companion Mutex, so locking through any provider serialises
     * cache access across all widget types.
     */
    val mutex = sharedMutex

    /**
     * Does nothing without a context; a null appWidgetIds yields a null filtered array, so nothing
     * is launched. Returns without waiting, because each update runs asynchronously.
     */
    fun updateWidgets(context: Context?, appWidgetIds: IntArray?, userInteraction: Boolean, isLoading: Boolean) {
        if (context == null)
            return

        // Keep only the ids of widgets whose layout matches the widget type of this provider
        val fixedAppWidgetIds: IntArray? = appWidgetIds?.let {
            val list = mutableListOf<Int>()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            it.forEach { wid ->
                val info = appWidgetManager.getAppWidgetInfo(wid)
                if (info != null) {
                    // App widget does exists
                    val widgetTypeRequested = getWidgetConfig()
                    // A wid is kept only if its initialLayout maps to the same kind as
                    // getWidgetConfig. Ids whose layout maps to another kind, or whose info is
                    // null because no such widget exists, are dropped.
                    val widgetTypeFound = WidgetUpdater.layoutToWidgetType(info.initialLayout)
                    if (widgetTypeRequested == widgetTypeFound) {
                        list.add(wid)
                    }
                }
            }
            list.toIntArray()
        }

        // fixedAppWidgetIds might be empty, just ignore them
        if (fixedAppWidgetIds != null && fixedAppWidgetIds.isNotEmpty()) {
            if (BuildConfig.DEBUG) {
                Log.d(getLogTag(), "updateViewHandler: called with ids=${fixedAppWidgetIds.contentToString()}")
            }

            for (wid in fixedAppWidgetIds) {
                if (BuildConfig.DEBUG) {
                    Log.d(getLogTag(), "updateViewHandler: id=$wid")
                }
                // A fresh MainScope per id, started on IO. The loop does not wait, so several ids
                // update concurrently, while widgetUpdateCoroutine skips an id already marked as
                // updating.
                MainScope().launch(Dispatchers.IO) {
                    widgetUpdateDispatchCoroutine(wid, context, this@IliasWidgetProvider, userInteraction, isLoading)
                }
            }
        }
    }

    /**
     * Only logs the new maximum size in debug builds; the widget is not redrawn here.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, widgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions)

        val options = appWidgetManager?.getAppWidgetOptions(widgetId)
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onAppWidgetOptionsChanged: newSize=${options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)}x${options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)}")
        }
    }

    /**
     * Runs WidgetUpdater.deleteWidget for each removed id on its own thread, so the broadcast
     * callback does not block; with a null context nothing is deleted.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        if (appWidgetIds == null) {
            return
        }

        for (wid in appWidgetIds) {
            if (context != null) {
                val thread = Thread { WidgetUpdater.deleteWidget(context, wid) }
                thread.start()
            }
        }
    }

    /**
     * The alarm intent carries no provider information, so it is cancelled only when all six
     * provider classes together report zero widgets.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        if (BuildConfig.DEBUG) {
            Log.d("v", "disable: context?=${context != null}")
        }
        if (context == null) {
            Log.w("v", "disable: cannot disable, no context")
            return
        }

        val totalWidgets = WidgetUpdater.countWidgets(context, IliasWidget1Provider::class.java) +
                WidgetUpdater.countWidgets(context, IliasWidget2Provider::class.java) +
                WidgetUpdater.countWidgets(context, IliasWidget3Provider::class.java) +
                WidgetUpdater.countWidgets(context, IliasWidget4Provider::class.java) +
                WidgetUpdater.countWidgets(context, IliasWidget5Provider::class.java) +
                WidgetUpdater.countWidgets(context, IliasWidget6Provider::class.java)
        if (BuildConfig.DEBUG) {
            Log.d("v", "disable: totalWidgets=$totalWidgets")
        }
        if (totalWidgets == 0) {
            if (BuildConfig.DEBUG) {
                Log.d("v", "disable: disabling alarm")
            }
            val intent = Intent(context, WidgetsRefresherBroadcastReceiver::class.java)
            // FLAG_NO_CREATE returns the existing PendingIntent or null, so nothing is created
            // just to cancel it. The intent and request code 0 must match the registered alarm for
            // the lookup to find it.
            val pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (pi != null)
                alarmManager.cancel(pi)
        }
    }

    /**
     * Calls WidgetAlarm.enable with false when this provider's first widget is placed; a null
     * context is passed through as is.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        if (BuildConfig.DEBUG) {
            Log.d(getLogTag(), "onEnabled")
        }
        WidgetAlarm.enable(context, false)
    }

    /**
     * Intents carrying an IliasWidgetIds extra are custom refresh requests handled here. All
     * others go to AppWidgetProvider's dispatch, which calls onUpdate, onDeleted and the other
     * callbacks.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        if (context == null) {
            return
        }
        if (BuildConfig.DEBUG) {
            Log.d(getLogTag(), "onReceive: intent=${intent.action} intent.hasExtra(WIDGET_IDS_KEY)=${intent.hasExtra("IliasWidgetIds")}[${intent.getIntArrayExtra("IliasWidgetIds")?.contentToString()}]")
        }
        if (intent.hasExtra("IliasWidgetIds")) {
            val extras = intent.extras!!
            val v = extras.getIntArray("IliasWidgetIds")
            // Both flags are true only when the extra is present and set to true; otherwise they
            // are false.
            val userInteraction = intent.hasExtra("IliasWidgetManualRefresh") && intent.extras!!.getBoolean("IliasWidgetManualRefresh")
            val loading = intent.hasExtra("IliasWidgetIsLoading") && intent.extras!!.getBoolean("IliasWidgetIsLoading")

            updateWidgets(context, v, userInteraction, loading)
        } else {
            super.onReceive(context, intent)
        }
    }

    /**
     * System update requests count as user interaction with loading false, and the alarm is
     * re-enabled on each one.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onUpdate")
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        WidgetAlarm.enable(context, false)
        updateWidgets(context, appWidgetIds, true, false)
    }
}
