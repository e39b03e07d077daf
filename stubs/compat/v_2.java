// Stand-in for NotificationCompat.BigPictureStyle.Api31Impl (androidx.core, private there).
package compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class v_2 {
    public static void a(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

    public static void b(Notification.BigPictureStyle style, CharSequence description) {
        style.setContentDescription(description);
    }

    public static void c(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }
}
