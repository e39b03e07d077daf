/*
 * Applies a big-text notification style. apply wraps the platform builder in a
 * Notification.BigTextStyle, passes null as the expanded title and sets bigText, all through
 * BigTextStyleHelper.
 */
package compat;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class BigTextStyleBuilder extends NotificationCompat.Style {

    public CharSequence bigText;

    @Override
    public final void addCompatExtras(Bundle extras) {
        super.addCompatExtras(extras);
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        // Constructing the platform style with the builder attaches it, so the returned styles
        // need not be stored.
        Notification.BigTextStyle builder2
                = BigTextStyleHelper.createBigTextStyle(builder.getBuilder());
        Notification.BigTextStyle builder3
                = BigTextStyleHelper.setBigContentTitle(builder2, null);
        Notification.BigTextStyle builder4
                = BigTextStyleHelper.setBigText(builder3, bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
