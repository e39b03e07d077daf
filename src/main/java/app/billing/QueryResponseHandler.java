package app.billing;

import android.util.Log;

import a2.f_2;
import a2.i_2;

import app.background.ToolbarCallbacks;

import config.BuildConfig;

import com.android.billingclient.api.Purchase;

import i6.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles query results for BillingManager; the two constructors take the same fields in opposite
 * order.
 */
public final class QueryResponseHandler {

    public final BillingCallback callback;

    public final BillingManager manager;

    public QueryResponseHandler(BillingCallback callback, BillingManager manager) {
        this.callback = callback;
        this.manager = manager;
    }

    public final void onProductDetailsResponse(f_2 billingResult, ArrayList productDetailsList) {
        BillingCallback clb = callback;
        b_2.k("$clb", clb);
        BillingManager this2 = manager;
        b_2.k("this$0", this2);
        b_2.k("billingResult", billingResult);

        if (BuildConfig.verboseLogging)
            Log.d("BillingManager", "queryProductsDetails: client returned "+billingResult.b);

        // Success needs code 0 and at least one product; code 0 with an empty list is reported as
        // a failure.
        if (billingResult.b == 0 && productDetailsList.size() > 0) {
            Log.d("BillingManager", "querySkusDetails: retrieved "+productDetailsList.size()+ " items");

            // Cached by product id, so a later entry with the same id replaces the earlier one.
            for (i_2 details : (ArrayList<i_2>)productDetailsList) {
                b_2.j("getProductId(...)", details.c);
                this2.cache.put(details.c, details);
            }

            clb.onResult(new ToolbarCallbacks(true, productDetailsList));
        } else {
            Log.e("BillingManager", "querySkusDetails: client returned "+billingResult.b+", productDetailsList.size="+productDetailsList.size());
            clb.onResult(new ToolbarCallbacks(false, null));
        }
    }

    public final void onPurchasesResponse(f_2 billingResult, List purchases) {
        BillingManager billingManager = manager;
        b_2.k("this$0", billingManager);
        b_2.k("billingResult", billingResult);
        b_2.k("purchases", purchases);
        if (!BuildConfig.verboseLogging) {
            // empty on purpose
        } else {
            Log.d("BillingManager", "queryPurchases.queryPurchasesAsync: billingResult=" + billingResult);
        }

        // The result code is not checked: any empty list, including one from a failed query, goes
        // to handleProPurchase(null).
        if (purchases.size() == 0) {
            if (!BuildConfig.verboseLogging) {
                // empty on purpose
            } else {
                Log.d("BillingManager", "queryPurchases.queryPurchasesAsync: no purchase found");
            }
            billingManager.handleProPurchase(null);
        } else {
            if (!BuildConfig.verboseLogging) {
                // empty on purpose
            } else {
                Log.d("BillingManager", "queryPurchases.queryPurchasesAsync: found " + purchases.size());
            }

            for (Purchase purchase : (List<Purchase>)purchases) {
                b_2.h(purchase);
                billingManager.handlePurchase(purchase);
            }
        }

        // The callback may be null here. When present, it always receives a success result once
        // purchases are handled.
        BillingCallback clb = callback;
        if (clb != null) {
            clb.onResult(new ToolbarCallbacks(true, null));
        }
    }

    public QueryResponseHandler(BillingManager manager, BillingCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
