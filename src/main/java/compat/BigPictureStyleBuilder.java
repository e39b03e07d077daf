/*
 * Applies a big-picture notification style to the platform builder behind a NotificationCompat
 * builder. apply creates the platform style and sets the picture, as an Icon on API 31 and up or
 * as a Bitmap below that. It then optionally sets the large icon, and on API 31 and up makes two
 * further v_2 calls with false and null. getClassName reports the androidx BigPictureStyle name.
 */
package compat;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

import compat.t_2;
import compat.u_2;
import compat.v_2;

public final class BigPictureStyleBuilder extends NotificationCompat.Style {

    public IconCompat bigPicture;
    public IconCompat bigLargeIcon;
    public boolean showLargeIcon;

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.BigPictureStyle style = t_2.c(t_2.b(builder.getBuilder()), null);
        IconCompat bigPicture = this.bigPicture;
        // mBuilder must be set, since its context is read even when no picture is present.
        Context context = mBuilder.mContext;
        if (bigPicture != null) {
            if (sdkInt >= 31) {
                v_2.a(style, bigPicture.toIcon(context));
            } else if (bigPicture.getType() == 1) {
                IconCompat iconCompat = this.bigPicture;
                int iconType = iconCompat.mType;
                Bitmap bitmap;
                // Field a of -1 accepts the payload only if it is a Bitmap, otherwise null. A
                // 5 give the icon bitmap (5 as a legacy icon with shadow). Any other value throws.
                if (iconType == -1) {
                    Object present = iconCompat.getBitmap();
                    bitmap = present instanceof Bitmap ? (Bitmap) present : null;
                } else if (iconType == 1) {
                    bitmap = iconCompat.getBitmap();
                } else {
                    if (iconType != 5) {
                        throw new IllegalStateException("called getBitmap() on " + iconCompat);
                    }
                    bitmap = iconCompat.getBitmap();
                }
                style = t_2.a(style, bitmap);
            }
        }
        // bigLargeIcon is consulted only when showLargeIcon is set; a null icon then goes to t_2.d
        // as null instead of through u_2.a.
        if (showLargeIcon) {
            IconCompat bigLargeIcon = this.bigLargeIcon;
            if (bigLargeIcon == null) {
                t_2.d(style, null);
            } else {
                u_2.a(style, bigLargeIcon.toIcon(context));
            }
        }
        if (sdkInt >= 31) {
            v_2.c(style, false);
            v_2.b(style, null);
        }
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
