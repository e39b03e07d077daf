/*
 * Describes a notification action with an optional resource icon, a title, an intent and extras.
 */
package compat;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import compat.a0_2;

public final class NotificationAction {

    public final Bundle extras;

    public IconCompat icon;
    public int iconResId;

    public final PendingIntent intent;

    public final boolean allowsGeneratedReplies;

    public final CharSequence title;

    public boolean enabled;

    public NotificationAction(
            int icon,
            String title,
            PendingIntent intent) {
        IconCompat newIcon = null;
        // An icon id of 0 means no icon, which leaves both icon and iconResId unset.
        if (icon != 0) {
            newIcon = IconCompat.createWithResource(null, "", icon);
        }
        Bundle extras = new Bundle();
        this.enabled = true;

        this.icon = (IconCompat) newIcon;
        // Type 2 is a resource icon, whose id is also kept in iconResId.
        if (newIcon != null && newIcon.getType() == 2) {
            this.iconResId = newIcon.getResId();
        }

        // The title passes through a0_2.b; generated replies and enabled are both fixed to true.
        this.title = a0_2.b(title);
        this.intent = intent;
        this.extras = extras;
        this.allowsGeneratedReplies = true;
        this.enabled = true;
    }

}
