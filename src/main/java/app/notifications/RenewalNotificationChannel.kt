/*
 * Creates the renewal notification channel when an instance is built. On API 26 and above, the
 * init block builds a channel through Attributes, sets its description and light color, and
 * registers it with NotificationManager. Below API 26, it only reads the two strings.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import app.compat.Attributes
import com.fentario.ilias.R

/**
 * Registers the notification channels for the renewal notification
 */
internal class RenewalNotificationChannel(context: Context) : ContextWrapper(context) {
    private var notificationManager: NotificationManager? = null

    companion object {
        var instance: RenewalNotificationChannel? = null
    }

    init {
        // init notifications
        val name = getString(R.string.notifications_channel_name_renewals)
        val descriptionText = getString(R.string.notifications_channel_description_renewals)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Attributes.prepareChannel()
            val channel = Attributes.createChannel(name)
            channel.description = descriptionText ?: ""
            Attributes.enableLights(channel)
            Attributes.enableVibration(channel)
            channel.lightColor = getColor(R.color.colorRedPrirevex)

            if (notificationManager == null) notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering a channel whose id already exists updates its name and description
            // instead of adding a second channel.
            notificationManager!!.createNotificationChannel(channel)
        }
    }
}
