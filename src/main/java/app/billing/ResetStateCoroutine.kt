/*
 * Delegates directly to WidgetUpdater.syncWidgets with the given context.
 */
package app.billing

import android.content.Context
import app.widget.WidgetUpdater

/**
 * Resynchronize the widgets
 */
suspend fun PrirevexRepository.resetState(context: Context) {
    WidgetUpdater.syncWidgets(context)
}
