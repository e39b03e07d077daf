/*
 * Starts the app's context warm-up in the background whenever this receiver gets a broadcast. In
 * debug builds onReceive logs whether the context and intent exist and the action. It returns on a
 * null context and otherwise launches warmUpContext as a coroutine on the application scope with
 * the default dispatcher.
 */
package com.fentario.ilias.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentario.ilias.BuildConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.startup.ContextWarmupCoroutineKt;


import util.Utils;

public final class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "BootCompletedReceiver";

    @Override
    public final void onReceive(Context c, Intent i) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onReceive: c?=" + (c != null) + ", i?=" + (i != null) + ", i.action=" + (i != null ? i.getAction() : null));
        }
        if (c == null) {
            return;
        }
        // Run the warmup process
        BuildersKt.launch(Utils.getApplicationScope(), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> ContextWarmupCoroutineKt.warmUpContext(c, continuation));
    }
}
