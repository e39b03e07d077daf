// Stand-in for NotificationCompat.BigPictureStyle.Api23Impl (androidx.core, private there).
package compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class u_2 {
    public static void a(Notification.BigPictureStyle style, Icon icon) {
        style.bigLargeIcon(icon);
    }
}
