package com.fentario.ilias.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import config.BuildConfig;

import util.Utils;

/**
 * Refreshed tokens are only logged in debug builds, never stored or sent here.
 */
public final class IliasFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "IliasFirebaseMessagingService";

    @Override
    public final void onNewToken(String token) {
        Utils.checkNotNullParameter("token", token);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "Refreshed token: " + token);
        }
    }
}
