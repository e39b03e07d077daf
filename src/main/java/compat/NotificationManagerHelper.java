/*
 * Static pass-throughs to NotificationManager that report whether the app's notifications are
 * enabled and the current importance level.
 */
package compat;

import android.app.NotificationManager;

public abstract class NotificationManagerHelper {

    public static boolean isEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
