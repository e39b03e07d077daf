/*
 * Holds the arguments for one scheduleRenewalBlock call and passes them on when run is called.
 */
package app.notifications

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleRenewalNotification(private val notificationId: Long, private val endTime: Long, private val context: Context, private val userId: String, private val shouldShow: Boolean) {
    suspend fun run() {
        // Runs the call on Dispatchers.IO rather than on the caller's thread.
        withContext(Dispatchers.IO) {
            scheduleRenewalBlock(notificationId, endTime, context, userId, shouldShow)
        }
    }
}
