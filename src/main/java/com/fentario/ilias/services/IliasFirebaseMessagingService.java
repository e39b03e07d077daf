/*
 * Firebase Cloud Messaging service that is told when the registration token changes. onNewToken
 * rejects a null token and only logs the new token, in debug builds, doing nothing else with it.
 */
package com.fentario.ilias.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.fentario.ilias.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

public final class IliasFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "IliasFirebaseMessagingService";

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "Refreshed token: " + token);
        }
    }
}
