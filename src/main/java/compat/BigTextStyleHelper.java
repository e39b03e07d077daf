/*
 * Static pass-throughs to Notification.BigTextStyle; each setter returns the style it was given,
 * so calls can be chained.
 */
package compat;

import android.app.Notification;

public abstract class BigTextStyleHelper {

    public static Notification.BigTextStyle setBigText(Notification.BigTextStyle bigTextStyle, CharSequence bigText) {
        return bigTextStyle.bigText(bigText);
    }

    /**
     * The new style is bound to the given builder at construction.
     */
    public static Notification.BigTextStyle createBigTextStyle(Notification.Builder builder) {
        return new Notification.BigTextStyle(builder);
    }

    /**
     * A null title is accepted and passed straight to the platform.
     */
    public static Notification.BigTextStyle setBigContentTitle(Notification.BigTextStyle builder, CharSequence contentTitle) {
        return builder.setBigContentTitle(contentTitle);
    }

    public static Notification.BigTextStyle setSummaryText(Notification.BigTextStyle builder, CharSequence summaryText) {
        return builder.setSummaryText(summaryText);
    }
}
