/*
 * Queries the billing client for details of a list of in-app product ids once a connection attempt
 * has reported back. A false flag from the connection step ends in a false result at once.
 * Otherwise each id becomes an "inapp" query product, the list is checked and wrapped in
 * QueryProductDetailsParams, and the request goes to the manager's BillingClient with a
 * QueryResponseHandler that caches details and calls the stored callback. The client-not-ready,
 * unsupported-feature and no-future cases feed the handler an empty list, which it reports as
 * failure.
 */
package app.billing;

import android.os.Handler;
import android.util.Log;

import a2.o_2;

import app.background.ToolbarCallbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.r_2;

import session.report.FileList;

import util.DBUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ProductDetailsLoader implements BillingCallback {

    /**
     * Receives the final outcome; on the query path it is handed to QueryResponseHandler rather
     * than called directly.
     */
    public final BillingCallback callback;
    /**
     * Raw list; each element is cast to String, so any other element type fails with
     * ClassCastException.
     */
    public final ArrayList productIds;
    public final BillingManager manager;

    public ProductDetailsLoader(BillingCallback callback, ArrayList productIds, BillingManager manager) {
        this.callback = callback;
        this.productIds = productIds;
        this.manager = manager;
    }

    @Override
    public final void onResult(ToolbarCallbacks result) {
        // Here true means the client connected, since ConnectListener passes true only for
        // response code 0.
        boolean failed = result.failed;

        BillingCallback clb = callback;

        if (!failed) {
            Log.e("BillingManager", "querySkusDetails: cannot connect client");
            clb.onResult(new ToolbarCallbacks(false, null));
        } else {
            ArrayList products = new ArrayList();
            for (Object pid : productIds) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                String pid1 = (String)pid;
                productBuilder.a = pid1;
                productBuilder.b = "inapp";
                // The null check runs after the id is stored, so a null id throws
                // IllegalArgumentException and aborts the whole query without any callback.
                if (pid1 == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                products.add(new QueryProductDetailsParams.Product(productBuilder));
            }

            QueryProductDetailsParams.Builder builder;
            Iterator iterator;
            {
                QueryProductDetailsParams.Builder newBuilder = QueryProductDetailsParams.newBuilder();
                FileList productList = new FileList(products);
                boolean isEmpty = productList.isEmpty();
                // An empty productIds list throws here instead of querying.
                if (isEmpty) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                builder = newBuilder;
                // Collects product types other than play_pass_subs; every product above is
                // "inapp", so the set holds at most one type and the mixed-type check cannot fire
                // for this loader.
                HashSet hashSet = new HashSet();
                iterator = productList.iterator();
                while (iterator.hasNext()) {
                    QueryProductDetailsParams.Product productDetailsParam = (QueryProductDetailsParams.Product)iterator.next();
                    if (!"play_pass_subs".equals(productDetailsParam.b)) {
                        hashSet.add(productDetailsParam.b);
                    }
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                builder.k = p2_2.s(productList);
            }
            var productQueryRequest = new QueryProductDetailsParams(builder);
            BillingClient bc = manager.getBillingClient();
            QueryResponseHandler handler = new QueryResponseHandler(clb, manager);
            boolean ready = bc.isReady();
            BillingResult billingResult;
            // The handler gets a failure result and an empty list, and because it needs a
            // non-empty list it reports false.
            if (!ready) {
                l3_2 logger = bc.f;
                billingResult = o_2.j;
                logger.p(DBUtil.buildLogEvent(2, 7, billingResult));
                handler.onProductDetailsResponse(billingResult, new ArrayList());
            } else {
                if (!bc.p) {
                    r_2.e("BillingClient", "Querying product details is not supported.");
                    l3_2 logger = bc.f;
                    billingResult = o_2.o;
                    logger.p(DBUtil.buildLogEvent(20, 7, billingResult));
                    handler.onProductDetailsResponse(billingResult, new ArrayList());
                } else {
                    a2.r_2 productDetailsRequest = new a2.r_2(bc, productQueryRequest, handler, 0);
                    // The request is scheduled with a 30000 ms timeout; the handler is passed to
                    // both the request and the timeout callback, and this method does not wait for
                    // either.
                    long timeoutMs = 30000;
                    androidx.appcompat.widget.j_2 timeoutCallback = new androidx.appcompat.widget.j_2(bc, handler, 4);
                    Handler callbackHandler = bc.b();
                    var future = bc.f(productDetailsRequest, timeoutMs, timeoutCallback, callbackHandler);
                    // A null future means scheduling failed; the client's own result from d() is
                    // logged and delivered with an empty list, again a failure.
                    if (future == null) {
                        billingResult = bc.d();
                        bc.f.p(DBUtil.buildLogEvent(25, 7, billingResult));
                        handler.onProductDetailsResponse(billingResult, new ArrayList());
                    }
                }
            }
        }
    }
}
