/*
 * Adapts the billing client's purchases-query callback to QueryResponseHandler. Each answer builds
 * a new handler with this listener's manager and callback, and passes it the result and the
 * purchase list unchanged.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Receives the purchases query's answer and hands it to QueryResponseHandler. */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final BillingManager manager;
    public final BillingCallback callback;

    public PurchasesQueryListener(BillingManager manager, BillingCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // No handler is kept between answers; any state QueryResponseHandler needs must come from
        // the manager or callback.
        new QueryResponseHandler(manager, callback).onPurchasesResponse(billingResult, purchases);
    }
}
