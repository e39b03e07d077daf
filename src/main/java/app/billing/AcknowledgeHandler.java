/*
 * Stores the pro state once the billing client answers an acknowledgement request for a purchase.
 * On response code 0 (OK) it asks BillingManager.storeProState to record pro as owned with the
 * purchase's order id. On any other code it only logs, so nothing is stored for that attempt.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/** Stores pro once the billing client has acknowledged the pro purchase. */
public final class AcknowledgeHandler implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final BillingManager manager;

    public AcknowledgeHandler(Purchase purchase, BillingManager manager) {
        this.purchase = purchase;
        this.manager = manager;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            String orderId = purchase.getOrderId();
            // TextUtils.isEmpty treats both null and "" as empty, so a missing order id is stored
            // as null rather than as an empty string.
            manager.storeProState(TextUtils.isEmpty(orderId) ? null : orderId, true);
        } else {
            Log.e("BillingManager", "acknowledgePurchase: client returned " + billingResult.getResponseCode());
        }
    }
}
