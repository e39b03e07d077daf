/*
 * Reschedules by calling NotificationsHandler.register alone, without the unregister step
 * NotificationsRefreshTask runs first.
 */
package app.notifications

import android.content.Context
import app.handlers.NotificationsHandler

/**
 * Responsible for reschedule the notifications.
 */
class NotificationsRescheduler(private val context: Context) {

    suspend fun run() {
        NotificationsHandler.register(context)
    }
}
