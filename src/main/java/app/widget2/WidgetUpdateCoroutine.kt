/*
 * Runs one widget's refresh and skips callers that find it already marked as updating. The mark is
 * set before the refresh and cleared after it, and the refresh runs on the main dispatcher and is
 * joined first.
 */
package app.widget2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private val widgetUpdateLock = Mutex()

suspend fun widgetUpdateCoroutine(
    wid: Int,
    context: Context,
    iliasWidgetProvider: IliasWidgetProvider,
    userInteraction: Boolean,
    isLoading: Boolean
) {
    // widgetUpdateLock makes lookup and mark a single atomic step, so two concurrent calls for the
    // same wid cannot both see false.
    val isUpdating = widgetUpdateLock.withLock {
        withContext(Dispatchers.IO) {
            cacheLookupCoroutine(iliasWidgetProvider, wid).also { updating ->
                if (!updating) {
                    cacheMarkCoroutine(iliasWidgetProvider, wid)
                }
            }
        }
    }

    if (isUpdating) {
        return
    }

    MainScope().launch(Dispatchers.Main) {
        widgetRefreshCoroutine(wid, context, userInteraction, isLoading)
    }.join()

    withContext(Dispatchers.IO) {
        cacheUnmarkCoroutine(iliasWidgetProvider, wid)
    }
}
