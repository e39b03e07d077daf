/*
 * Turns the billing client's connection result into the manager's initialized flag and a
 * ToolbarCallbacks for the callback. Response code 0 sets the flag and reports true with no
 * payload. Any other code clears the flag, logs an error and reports false carrying that code.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

import app.background.ToolbarCallbacks;

import com.fentario.ilias.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectListener {

    public final BillingManager manager;
    public final BillingCallback callback;

    public ConnectListener(BillingManager manager, BillingCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public final void onConnectResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        if (BuildConfig.verboseLogging)
            Log.d("BillingManager", "connect: client returned "+billingResult.getResponseCode());

        // Only 0 counts as connected; the loaders in this package read the true or false passed on
        // here back as result.failed.
        if (billingResult.getResponseCode() == 0) {
            manager.initialized = true;
            callback.onResult(new ToolbarCallbacks(true, null));
        } else {
            manager.initialized = false;
            Log.e("BillingManager", "connect: error client returned "+billingResult.getResponseCode());
            callback.onResult(new ToolbarCallbacks(false, billingResult.getResponseCode()));
        }
    }
}
