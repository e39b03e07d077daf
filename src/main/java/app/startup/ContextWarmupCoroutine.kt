package app.startup

import android.content.Context
import app.widget.WidgetUpdater

/**
 * Syncs the app widgets for [appContext].
 */
suspend fun warmUpContext(appContext: Context) {
    WidgetUpdater.ZERO
    // Runs on the caller's dispatcher, because no context switch happens here.
    WidgetUpdater.syncWidgets(appContext)
}
