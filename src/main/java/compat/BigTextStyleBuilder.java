package compat;

import android.app.Notification;
import android.os.Bundle;

import compat.b0_2;
import compat.n0_2;

public final class BigTextStyleBuilder extends b0_2 {

    public CharSequence bigText;

    @Override
    public final void a(Bundle extras) {
        super.a(extras);
    }

    @Override
    public final void b(n0_2 builder) {
        // The style is bound to builder.b when it is created, so the returned references need not
        // be kept.
        Notification.BigTextStyle builder2
                = BigTextStyleHelper.createBigTextStyle(builder.b);
        // The big content title is always set to null.
        Notification.BigTextStyle builder3
                = BigTextStyleHelper.setBigContentTitle(builder2, null);
        Notification.BigTextStyle builder4
                = BigTextStyleHelper.setBigText(builder3, bigText);
    }

    @Override
    public final String c() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
