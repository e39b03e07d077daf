package app.billing;

import android.util.Log;

import a2.f_2;

import app.background.ToolbarCallbacks;

import config.BuildConfig;

import i6.b_2;

public final class ConnectListener {

    public final BillingManager manager;
    public final BillingCallback callback;

    public ConnectListener(BillingManager manager, BillingCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Response code 0 means the client connected; any other code marks the manager uninitialized.
     */
    public final void onConnectResult(f_2 billingResult) {
        b_2.k("billingResult", billingResult);

        if (BuildConfig.verboseLogging)
            Log.d("BillingManager", "connect: client returned "+billingResult.b);

        if (billingResult.b == 0) {
            // The flag is set before the callback runs, so the callback already sees the new
            // state.
            manager.initialized = true;
            callback.onResult(new ToolbarCallbacks(true, null));
        } else {
            manager.initialized = false;
            Log.e("BillingManager", "connect: error client returned "+billingResult.b);
            // On failure the raw response code travels in the result so the caller can act on it.
            callback.onResult(new ToolbarCallbacks(false, billingResult.b));
        }
    }
}
