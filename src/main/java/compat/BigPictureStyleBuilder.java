package compat;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import compat.b0_2;
import compat.n0_2;
import compat.t_2;
import compat.u_2;
import compat.v_2;

public final class BigPictureStyleBuilder extends b0_2 {

    public IconCompat bigPicture;
    public IconCompat bigLargeIcon;
    public boolean showLargeIcon;

    @Override
    public final void b(n0_2 builder) {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.BigPictureStyle style = t_2.c(t_2.b(builder.b), null);
        IconCompat bigPicture = this.bigPicture;
        Context context = builder.a;
        if (bigPicture != null) {
            // From API 31 any picture icon is passed through. Below that, a picture is set only
            // when bigPicture.d() returns 1.
            if (sdkInt >= 31) {
                v_2.a(style, d0.d_2.c(bigPicture, context));
            } else if (bigPicture.d() == 1) {
                IconCompat iconCompat = this.bigPicture;
                int iconType = iconCompat.a;
                Bitmap bitmap;
                // Field a of -1 accepts the payload only if it is a Bitmap, otherwise null. A
                // value of 1 casts it directly, and 5 goes through IconCompat.a with true. Any
                // other value throws.
                if (iconType == -1) {
                    Object present = iconCompat.b;
                    bitmap = present instanceof Bitmap ? (Bitmap) present : null;
                } else if (iconType == 1) {
                    bitmap = (Bitmap) iconCompat.b;
                } else {
                    if (iconType != 5) {
                        throw new IllegalStateException("called getBitmap() on " + iconCompat);
                    }
                    bitmap = IconCompat.a((Bitmap) iconCompat.b, true);
                }
                style = t_2.a(style, bitmap);
            }
        }
        // The large icon is touched only when showLargeIcon is set. In that case a null
        // bigLargeIcon passes null instead of leaving the icon alone.
        if (showLargeIcon) {
            IconCompat bigLargeIcon = this.bigLargeIcon;
            if (bigLargeIcon == null) {
                t_2.d(style, null);
            } else {
                u_2.a(style, d0.d_2.c(bigLargeIcon, context));
            }
        }
        // On API 31 and above these calls always pass false and null.
        if (sdkInt >= 31) {
            v_2.c(style, false);
            v_2.b(style, null);
        }
    }

    @Override
    public final String c() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
