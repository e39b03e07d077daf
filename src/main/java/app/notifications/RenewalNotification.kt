/*
 * Builds and posts one renewal reminder. It formats the offer end as a date in the device locale,
 * fills the text with the account's resolved name, and makes a tap open MainActivity. The postpone
 * button, when offered, is a broadcast whose request code is the notification id, and the
 * notification is posted under that same id, so posting the same reminder again replaces it.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.compat.Attributes
import app.util.WidgetUtils
import com.fentario.ilias.R
import com.fentario.ilias.activities.MainActivity
import com.fentario.ilias.notifications.NotificationsReceiverAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Posts the renewal reminder [notificationId] of [userId] (offer end [endTime]) on the renewal channel; with
 * [canPostpone] it offers the postpone action (to NotificationsReceiverAction). Reads the saved accounts:
 * called off the main thread.
 */
fun scheduleRenewalBlock(notificationId: Long, endTime: Long, context: Context, userId: String?, canPostpone: Boolean) {
    // A new RenewalNotificationChannel becomes the shared instance on every call, before the
    // notification is built.
    RenewalNotificationChannel.instance = RenewalNotificationChannel(context)
    val date = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date(endTime))
    val text = context.getString(R.string.notifications_renewal_text, WidgetUtils.resolveUserName(context, userId), date)
    // Request code 0 and the same intent for every reminder, so all reminders share this one open
    // action.
    val open = PendingIntent.getActivity(
        context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
    )
    val builder = NotificationCompat.Builder(context, Attributes.RENEWAL_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(ContextCompat.getColor(context, R.color.colorRedPrirevex))
        .setContentTitle(context.getString(R.string.notifications_renewal_title))
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setContentIntent(open)
        .setAutoCancel(true)
    if (canPostpone) {
        val postpone = Intent(context, NotificationsReceiverAction::class.java)
            .setType("POSTPONE")
            .putExtra("NOTIFICATION_ID", notificationId)
        builder.addAction(
            0, context.getString(R.string.notifications_renewal_postpone),
            PendingIntent.getBroadcast(
                context, notificationId.toInt(), postpone,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }
    // The Long id is cut to Int here and for the postpone request code alike, so the notification
    // and its action stay paired.
    NotificationManagerCompat.from(context).notify(notificationId.toInt(), builder.build())
}
