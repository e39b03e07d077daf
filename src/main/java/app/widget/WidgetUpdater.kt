package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.appcompat.widget.StyleHolder
import app.cache.CacheDatabaseHolder
import app.tasks.HomeSupport
import app.views.WidgetViews
import app.widget2.ThemeMode
import app.widget2.WidgetBroadcastFunction
import app.widget2.WidgetKind
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.R
import com.fentario.ilias.widgets.IliasWidget1Provider
import com.fentario.ilias.widgets.IliasWidget2Provider
import com.fentario.ilias.widgets.IliasWidget3Provider
import com.fentario.ilias.widgets.IliasWidget4Provider
import com.fentario.ilias.widgets.IliasWidget5Provider
import com.fentario.ilias.widgets.IliasWidget6Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Widget helper: redraw all widgets, draw one, map layouts to kinds, delete and count widgets. */
object WidgetUpdater {
    const val ZERO = 0

    /** User id -> the widget data last fetched from the server for that account (null if the fetch failed). */
    @JvmField
    var resourceCache: HashMap<String, Any?> = HashMap()

    private val providers = listOf(
        IliasWidget1Provider::class.java, IliasWidget2Provider::class.java, IliasWidget3Provider::class.java,
        IliasWidget4Provider::class.java, IliasWidget5Provider::class.java, IliasWidget6Provider::class.java
    )
    private val lightLayouts = intArrayOf(R.layout.widget_1, R.layout.widget_2, R.layout.widget_3, R.layout.widget_4, R.layout.widget_5, R.layout.widget_6)
    private val darkLayouts = intArrayOf(R.layout.widget_1_dark, R.layout.widget_2_dark, R.layout.widget_3_dark, R.layout.widget_4_dark, R.layout.widget_5_dark, R.layout.widget_6_dark)

    /** Sends every provider an update broadcast for all of its widgets. */
    @JvmStatic
    fun updateAllWidgets(context: Context, manualRefresh: Boolean, isLoading: Boolean) {
        val broadcast = WidgetBroadcastFunction(AppWidgetManager.getInstance(context), context, manualRefresh, isLoading)
        providers.forEach { broadcast.invoke(it) }
    }

    /**
     * Draws one widget with its configuration: the provider's layout (or its dark variant), the pro
     * flag, and the account's cached data. While loading, the widget shows the no-data marker; after a
     * refresh it shows it only if the account's data did not come down.
     */
    @JvmStatic
    fun updateWidgetCore(context: Context, widgetId: Int, config: StyleHolder, manualRefresh: Boolean, isLoading: Boolean) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val info = appWidgetManager.getAppWidgetInfo(widgetId)
        val kind = info?.let { layoutToWidgetType(it.initialLayout) }
        if (info == null || kind == null) {
            Log.w("e", "updateWidgetCore: no widget with id=$widgetId")
            return
        }
        if (isLoading) {
            (WidgetViews.downloadStatus ?: HashMap<String, Boolean>().also { WidgetViews.downloadStatus = it })[config.userId] = false
        } else if (resourceCache.containsKey(config.userId)) {
            (WidgetViews.downloadStatus ?: HashMap<String, Boolean>().also { WidgetViews.downloadStatus = it })[config.userId] = resourceCache[config.userId] != null
        }
        val layoutId = if (config.theme == ThemeMode.DARK) toDarkLayout(info.initialLayout) else info.initialLayout
        val isPro = HomeSupport.getBillingManager(context).isProPurchased()
        val isCompact = appWidgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) in 1..79
        if (BuildConfig.DEBUG) {
            Log.d("e", "updateWidgetCore: id=$widgetId kind=$kind config=$config manualRefresh=$manualRefresh isLoading=$isLoading")
        }
        @Suppress("UNCHECKED_CAST")
        MainScope().launch(
            Dispatchers.IO,
            block = app.widget2.WidgetUpdater(CacheDatabaseHolder(context), config.userId, context, isPro, layoutId, kind, config, isCompact, widgetId, appWidgetManager, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** The kind of a widget layout, light or dark; null for any other layout. */
    @JvmStatic
    fun layoutToWidgetType(layoutRes: Int): WidgetKind? {
        val index = lightLayouts.indexOf(layoutRes).takeIf { it >= 0 } ?: darkLayouts.indexOf(layoutRes)
        return if (index >= 0) WidgetKind.values()[index] else null
    }

    /** The dark variant of a light widget layout (any other layout is returned as is). */
    @JvmStatic
    fun toDarkLayout(layoutRes: Int): Int {
        val index = lightLayouts.indexOf(layoutRes)
        return if (index >= 0) darkLayouts[index] else layoutRes
    }

    /** Deletes the stored configuration of a removed widget (blocking: call off the main thread). */
    @JvmStatic
    fun deleteWidget(context: Context, id: Int) {
        val database = HomeSupport.getWidgetDatabase(context)
        val dao = database.getWidgetDao()
        dao.getWidget(id)?.let { dao.deleteWidget(it) }
        database.close()
    }

    @JvmStatic
    fun countWidgets(context: Context, provider: Class<*>): Int =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).size

    /** Re-arms the refresh alarm while widgets are placed (it does not survive a reboot) and redraws them. */
    @JvmStatic
    fun syncWidgets(context: Context) {
        if (providers.sumOf { countWidgets(context, it) } > 0) {
            WidgetAlarm.enable(context, true)
        }
        updateAllWidgets(context, false, false)
    }
}
