/*
 * Receives the broadcast that asks for a notification to be shown and hands the work to a
 * background thread. onReceive drops a null intent, any other action or a null context. It then
 * requires the intent's type field, and passes that type, this receiver, the context and the
 * intent to ActionRunnable on a new thread.
 */
package com.fentario.ilias.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentario.ilias.BuildConfig;

import app.notifications.ActionRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsReceiverShow extends BroadcastReceiver {
    public static final int $stable = 0;

    private static final String TAG = "NotificationsReceiverShow";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Log.e(TAG, "onReceive: intent not present");
            return;
        }
        String action = intent.getAction();
        if (!Intrinsics.areEqual(action, "com.example.ilias.intent.show_notification")) {
            return;
        }
        if (context == null) {
            return;
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onReceive: received correct intent");
        }
        // The intent's type field carries the notification type, so without it the broadcast is
        // logged and dropped.
        String type = intent.getType();
        if (type == null) {
            Log.e(TAG, "onReceive: notification type not provided");
            return;
        }
        // Run on a different thread
        new Thread(new ActionRunnable(type, this, context, intent, 0)).start();
    }
}
