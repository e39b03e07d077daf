/*
 * Runs the suspend block that UpdateWidgetCoroutine builds for widget wid on the IO dispatcher,
 * returning once that block finishes.
 */
package app.widget2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun widgetRefreshCoroutine(
    wid: Int,
    context: Context,
    userInteraction: Boolean,
    isLoading: Boolean
) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, UpdateWidgetCoroutine(wid, context, null, userInteraction, isLoading) as suspend CoroutineScope.() -> Unit)
}
