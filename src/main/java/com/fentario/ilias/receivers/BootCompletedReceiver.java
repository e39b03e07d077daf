package com.fentario.ilias.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import config.BuildConfig;

import coroutines.Launcher;

import scheduling.BackgroundDispatchers;

import app.startup.ContextWarmupCoroutine;

import util.Utils;

/**
 * Launches ContextWarmupCoroutine on the application scope for any broadcast; the action is only
 * logged, never checked.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "BootCompletedReceiver";

    @Override
    public final void onReceive(Context c, Intent i) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onReceive: c?=" + (c != null) + ", i?=" + (i != null) + ", i.action=" + (i != null ? i.getAction() : null));
        }
        // A null context ends the call with nothing launched.
        if (c == null) {
            return;
        }
        // Run the warmup process
        Launcher.launch(Utils.getApplicationScope(), BackgroundDispatchers.DEFAULT, new ContextWarmupCoroutine(c, null), 2);
    }
}
