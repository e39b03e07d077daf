// Stand-in for Play Billing's internal buy-intent request with extra params (kept: BillingClient says why):
// it asks the stand-in store (BillingClient) for the buy intent's Bundle.
package a2;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;

import java.util.concurrent.Callable;

public final class s_2 implements Callable {
    private final BillingClient client;
    private final String productId;

    public s_2(BillingClient client, int mode, String productId, String productType, Object flowParams, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Object call() {
        return client.buyIntent(productId);
    }
}
