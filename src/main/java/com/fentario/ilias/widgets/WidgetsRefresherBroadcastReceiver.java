/*
 * Refreshes every widget's data when its broadcast arrives, but only for users whose billing
 * manager reports the pro purchase. onReceive rejects a null context or intent and reads the pro
 * flag, the cellular state and the MANUAL_REFRESH extra, which defaults to false. It then launches
 * RefreshAllWidgetsAction on the application scope with that manual flag. The cellular state is
 * only logged, and refreshMutex is declared here as a static lock.
 */
package com.fentario.ilias.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentario.ilias.BuildConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import app.tasks.HomeSupport;

import util.Utils;

import app.widget2.RefreshAllWidgetsActionKt;

public final class WidgetsRefresherBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context c, final Intent i) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onReceive: called");
        }
        if (c == null) {
            Log.e(TAG, "onReceive: cannot send broadcast: no context");
            return;
        }
        if(i == null) {
            Log.e(TAG, "onReceive: intent is null intent.action=null");
            return;
        }
        // Check if user has pro features enabled
        boolean isProEnabled = HomeSupport.getBillingManager(c).isProPurchased();
        // Check if user has cellular connected
        boolean isCellularConnected = Utils.isCellularConnected(c);
        // Check if the refresh is a manual refresh
        final boolean isManualRefresh = i.getBooleanExtra("MANUAL_REFRESH", false);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onReceive: isPro=" + isProEnabled + ", isCellularConnected=" + isCellularConnected + ", manualRefresh=" + isManualRefresh);
        }
        // Non-pro users get no refresh even on a manual request; the three values are still read
        // first so the debug log shows all of them.
        if (!isProEnabled)
            return;
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onReceive: updating data");
        }
        // The application scope lets the refresh outlive onReceive, and the lambda captures the
        // final c and isManualRefresh to pass them on.
        BuildersKt.launch(Utils.getApplicationScope(), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> RefreshAllWidgetsActionKt.RefreshAllWidgetsAction(c, isManualRefresh, continuation));
    }

    public static final String TAG = "WidgetsRefresherBroadcastReceiver";
    /**
     * Created unlocked (false); being static, one Mutex is shared by every instance of this
     * receiver in the process.
     */
    public static final Mutex refreshMutex = MutexKt.Mutex(false);
}
