/*
 * Reads the id, user id and final deadline from the shared notification reference, then calls
 * scheduleRenewalBlock on Dispatchers.IO with true as its last argument.
 */
package app.notifications

import android.content.Context
import app.programmed.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Schedules the postponed renewal notification of a user, forcing it to be shown
 */
class PostponedNotificationSender(private val context: Context, private val notificationRef: Ref.ObjectRef<NotificationEntity>) {
    suspend fun run() {
        // SCHEDULE
        val notificationId = notificationRef.element.id
        val userId = notificationRef.element.userId
        // The !! throws before any IO work if finalDeadline is null.
        val finalDeadline = notificationRef.element.finalDeadline!!
        withContext(Dispatchers.IO) {
            scheduleRenewalBlock(notificationId, finalDeadline, context, userId, true)
        }
    }
}
