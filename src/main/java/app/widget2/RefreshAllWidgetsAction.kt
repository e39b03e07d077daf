/*
 * Runs one widget refresh cycle at a time under a shared mutex. The cycle enables widgets on the
 * main thread, loads user widget data on IO, waits one second, then disables widgets on the main
 * thread, with each step joined before the next starts. The mutex is released when that background
 * job completes, or at once when no context is given.
 */
package app.widget2

import android.content.Context
import android.util.Log
import com.fentario.ilias.widgets.WidgetsRefresherBroadcastReceiver
import com.fentario.ilias.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Refreshes all widgets, one call at a time.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RefreshAllWidgetsAction(context: Context?, manualRefresh: Boolean = false) {
    // The lock is not released before this function returns; the job's completion handler releases
    // it, so a second caller suspends until the whole cycle has ended.
    WidgetsRefresherBroadcastReceiver.refreshMutex.lock() // Assure a single call at the time
    if (BuildConfig.DEBUG) {
        Log.d("e", "refreshAllWidgets: called context?=${context != null} manualRefresh=$manualRefresh")
    }
    if (context != null) {
        MainScope().launch(Dispatchers.IO) {
            val jobBeforeEnable = MainScope().launch(Dispatchers.Main, block = EnableWidgetsCoroutine(context, manualRefresh, null) as suspend CoroutineScope.() -> Unit)
            jobBeforeEnable.join()
            withContext(Dispatchers.IO) {
                loadUserWidgetDataCoroutine(context)
            }
            delay(1000)
            MainScope().launch(Dispatchers.Main, block = DisableWidgetsCoroutine(context, manualRefresh, null) as suspend CoroutineScope.() -> Unit).join()
        }.invokeOnCompletion { WidgetsRefresherBroadcastReceiver.refreshMutex.unlock() }
    } else {
        // Without a context no job is launched, so the lock must be released here.
        WidgetsRefresherBroadcastReceiver.refreshMutex.unlock()
    }
}
