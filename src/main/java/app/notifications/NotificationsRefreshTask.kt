/*
 * Resets notifications: NotificationsHandler.unregister runs first, then register, both with the
 * same context.
 */
package app.notifications

import android.content.Context
import app.handlers.NotificationsHandler

class NotificationsRefreshTask(private val context: Context) {
    suspend fun run() {
        NotificationsHandler.unregister(context)
        NotificationsHandler.register(context)
    }
}
