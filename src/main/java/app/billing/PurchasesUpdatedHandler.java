/*
 * Receives purchase updates from the billing client. It logs the response code, and when the code
 * is 0 (OK) and the list is non-null, it passes each purchase to BillingManager.handlePurchase in
 * list order.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** Receives the purchase flow's outcome from the billing client; each purchase goes to the manager. */
public final class PurchasesUpdatedHandler implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchasesUpdatedHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("BillingManager", "onPurchasesUpdated: client returned " + billingResult.getResponseCode());
        // Any other code, or a null list with code 0, leaves every purchase unhandled; only the
        // log line records it.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                manager.handlePurchase(purchase);
            }
        }
    }
}
