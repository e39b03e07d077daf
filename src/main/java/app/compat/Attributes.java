package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The renewal reminders' notification channel: its id and importance, and the settings it is created with
 * (API 26+ only).
 */
public final class Attributes {
    /** Id of the renewal reminders' channel; reminders are posted on it. */
    public static final String RENEWAL_CHANNEL_ID = "renewal_reminders";

    private Attributes() {
    }

    /** Nothing to prepare: the channel is built whole by createChannel. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(RENEWAL_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
