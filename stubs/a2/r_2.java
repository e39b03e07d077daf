// Stand-in for Play Billing's internal request group (kept: BillingClient says why): kind 0 product details,
// 1 consume, 2 acknowledge, 3 buy intent, 4 purchases. Each asks the stand-in store (BillingClient) and
// hands its answer to the listener on the main thread; kind 3 returns the buy intent's Bundle.
package a2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;
import java.util.concurrent.Callable;

public final class r_2 implements Callable {
    private final BillingClient client;
    private final Object request;
    private final Object listener;
    private final int kind;

    public r_2(BillingClient client, Object request, Object listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                List<ProductDetails> details = client.productDetails((QueryProductDetailsParams) request);
                // This stub always reports the OK result o_2.i, for product details and for
                // purchases alike, with whatever list the store gives; Play Billing passes on the
                // response code that the Play Store service returns.
                client.b().post(() -> ((ProductDetailsResponseListener) listener).onProductDetailsResponse(o_2.i, details));
                return null;
            }
            case 1: {
                String token = ((ConsumeParams) request).a;
                BillingResult result = client.consume(token);
                client.b().post(() -> ((ConsumeResponseListener) listener).onConsumeResponse(result, token));
                return null;
            }
            case 2: {
                BillingResult result = client.acknowledge(((AcknowledgePurchaseParams) request).a);
                client.b().post(() -> ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(result));
                return null;
            }
            case 3:
                return client.buyIntent((String) request);
            default: {
                List<Purchase> purchases = client.purchases((String) request);
                client.b().post(() -> ((PurchasesResponseListener) listener).onQueryPurchasesResponse(o_2.i, purchases));
                return null;
            }
        }
    }
}
