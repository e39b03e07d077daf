/*
 * Connect callback that queries in-app purchases once the connection result allows it. The results
 * go to a PurchasesQueryListener built for the same manager and the downstream callback. If the
 * connection result does not allow it, the downstream callback gets a false ToolbarCallbacks
 * instead. If the query cannot be started, the listener receives the error result directly.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.r_2;
import app.background.ToolbarCallbacks;
import util.DBUtil;

public final class QueryPurchasesOnConnect implements BillingCallback {
    public final BillingCallback callback;
    public final BillingManager manager;

    public QueryPurchasesOnConnect(BillingCallback billingCallback, BillingManager billingManager) {
        this.callback = billingCallback;
        this.manager = billingManager;
    }

    @Override // app.billing.BillingCallback
    public final void onResult(ToolbarCallbacks toolbarCallbacks) {
        BillingCallback billingCallback = this.callback;
        // A result whose failed field is false is treated here as no connection. The downstream
        // callback may be null, in which case it is skipped.
        if (!toolbarCallbacks.failed) {
            Log.e("BillingManager", "queryPurchases.onConnect: cannot connect client");
            if (billingCallback != null) {
                billingCallback.onResult(new ToolbarCallbacks(false, null));
            }
            return;
        }
        Log.d("BillingManager", "queryPurchases.onConnect: querying");
        BillingManager billingManager = this.manager;
        BillingClient client = billingManager.getBillingClient();
        // The downstream callback is passed to the listener. Every branch below calls the
        // listener, including branches that never reach the billing service.
        PurchasesQueryListener listener = new PurchasesQueryListener(billingManager, billingCallback);
        // A client that is not ready gets a2.o_2.j, and no query is sent.
        if (!client.isReady()) {
            l3_2 logger = client.f;
            BillingResult result = a2.o_2.j;
            logger.p(DBUtil.buildLogEvent(2, 9, result));
            n2_2 ignored = p2_2.k;
            listener.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.b_2.n);
        } else if (TextUtils.isEmpty("inapp")) {
            r_2.e("BillingClient", "Please provide a valid product type.");
            l3_2 logger = client.f;
            BillingResult result = a2.o_2.e;
            logger.p(DBUtil.buildLogEvent(50, 9, result));
            n2_2 ignored = p2_2.k;
            listener.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.b_2.n);
        } else if (client.f(new a2.r_2(client, "inapp", listener, 4), 30000L,
                new androidx.appcompat.widget.j_2(client, listener, 6), client.b()) == null) {
            // client.f returned null, so client.d() is passed on as the result.
            BillingResult result = client.d();
            client.f.p(DBUtil.buildLogEvent(25, 9, result));
            n2_2 ignored = p2_2.k;
            listener.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.b_2.n);
        }
    }
}
