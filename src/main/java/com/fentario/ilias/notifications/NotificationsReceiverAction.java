package com.fentario.ilias.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import app.notifications.PostponeNotificationTask;

/**
 * Handles the actions of a renewal reminder (intent type POSTPONE): dismisses the reminder and hands the
 * postponing to PostponeNotificationTask on a new thread.
 */
public final class NotificationsReceiverAction extends BroadcastReceiver {
    private static final String TAG = "NotificationsReceiverAction";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            Log.e(TAG, "onReceive: context or intent not present");
            return;
        }
        long notificationId = intent.getLongExtra("NOTIFICATION_ID", -1L);
        if (notificationId < 0L) {
            Log.e(TAG, "onReceive: notificationId not valid");
            return;
        }
        NotificationManagerCompat.from(context).cancel((int) notificationId);
        new Thread(new PostponeNotificationTask(intent, this, context, notificationId)).start();
    }
}
