package app.startup

import android.content.Context
import app.handlers.NotificationsHandler

/**
 * Registers the renewal reminders again for [appContext] (their alarms don't survive a reboot).
 */
suspend fun warmUpContext(appContext: Context) {
    // Runs on the caller's dispatcher, because no context switch happens here.
    NotificationsHandler.register(appContext)
}
