/*
 * Moves a widget update request onto the IO dispatcher and suspends until widgetUpdateCoroutine
 * returns for that widget.
 */
package app.widget2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun widgetUpdateDispatchCoroutine(
    wid: Int,
    context: Context,
    iliasWidgetProvider: IliasWidgetProvider,
    userInteraction: Boolean,
    isLoading: Boolean
) {
    withContext(Dispatchers.IO) {
        widgetUpdateCoroutine(wid, context, iliasWidgetProvider, userInteraction, isLoading)
    }
}
