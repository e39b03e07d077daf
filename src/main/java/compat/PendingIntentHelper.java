/*
 * Static pass-through to PendingIntent.getActivities, building one PendingIntent that launches the
 * whole intent array with the given flags and options.
 */
package compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PendingIntentHelper {

    public static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        return PendingIntent.getActivities(context, requestCode, intents, flags, options);
    }
}
