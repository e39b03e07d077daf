// Stand-in for NotificationCompat.BigPictureStyle.Api16Impl (androidx.core, private there).
package compat;

import android.app.Notification;
import android.graphics.Bitmap;

public final class t_2 {
    public static Notification.BigPictureStyle a(Notification.BigPictureStyle style, Bitmap picture) {
        return style.bigPicture(picture);
    }

    public static Notification.BigPictureStyle b(Notification.Builder builder) {
        return new Notification.BigPictureStyle(builder);
    }

    public static Notification.BigPictureStyle c(Notification.BigPictureStyle style, CharSequence title) {
        return style.setBigContentTitle(title);
    }

    public static void d(Notification.BigPictureStyle style, Bitmap icon) {
        style.bigLargeIcon(icon);
    }
}
