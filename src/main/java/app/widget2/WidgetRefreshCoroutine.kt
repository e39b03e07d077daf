package app.widget2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun widgetRefreshCoroutine(
    wid: Int,
    context: Context,
    userInteraction: Boolean,
    isLoading: Boolean
) {
    // The actual widget update always runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        updateWidgetCoroutine(wid, context, userInteraction, isLoading)
    }
}
