/*
 * Receives billing client answers and hands them to the manager and the stored callback. For
 * product details it caches each product by id in the manager and passes the list on as a true
 * result. It gives a false result instead when the code is not 0 or the list is empty. For
 * purchases it hands each purchase to the manager, or calls handleProPurchase(null) when none are
 * returned, and then signals the callback if one was given.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.background.ToolbarCallbacks;

import com.fentario.ilias.BuildConfig;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QueryResponseHandler implements ProductDetailsResponseListener {

    public final BillingCallback callback;

    public final BillingManager manager;

    public QueryResponseHandler(BillingCallback callback, BillingManager manager) {
        this.callback = callback;
        this.manager = manager;
    }

    /**
     * The Intrinsics checks throw NullPointerException on a null callback, manager or result
     * before anything is logged.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        BillingCallback clb = callback;
        Intrinsics.checkNotNullParameter(clb, "$clb");
        BillingManager this2 = manager;
        Intrinsics.checkNotNullParameter(this2, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        if (BuildConfig.verboseLogging)
            Log.d("BillingManager", "queryProductsDetails: client returned "+billingResult.getResponseCode());

        // Success needs both code 0 and at least one product; code 0 with an empty list still
        // reports false with no payload.
        if (billingResult.getResponseCode() == 0 && productDetailsList.size() > 0) {
            Log.d("BillingManager", "querySkusDetails: retrieved "+productDetailsList.size()+ " items");

            for (ProductDetails details : (List<ProductDetails>)productDetailsList) {
                Intrinsics.checkNotNullExpressionValue(details.getProductId(), "getProductId(...)");
                // Fills manager.cache keyed by product id before the callback runs, so the
                // callback can already read the cached details.
                this2.cache.put(details.getProductId(), details);
            }

            clb.onResult(new ToolbarCallbacks(true, productDetailsList));
        } else {
            Log.e("BillingManager", "querySkusDetails: client returned "+billingResult.getResponseCode()+", productDetailsList.size="+productDetailsList.size());
            clb.onResult(new ToolbarCallbacks(false, null));
        }
    }

    /**
     * The billing result's response code is only logged; an empty list calls
     * handleProPurchase(null) whatever the code.
     */
    public final void onPurchasesResponse(BillingResult billingResult, List purchases) {
        BillingManager billingManager = manager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        if (!BuildConfig.verboseLogging) {
            // empty on purpose
        } else {
            Log.d("BillingManager", "queryPurchases.queryPurchasesAsync: billingResult=" + billingResult);
        }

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
                Intrinsics.checkNotNull(purchase);
                billingManager.handlePurchase(purchase);
            }
        }

        BillingCallback clb = callback;
        // The callback may be null on this path, in which case the manager updates are the only
        // effect.
        if (clb != null) {
            clb.onResult(new ToolbarCallbacks(true, null));
        }
    }

    /**
     * Same as the first constructor with the arguments in reverse order.
     */
    public QueryResponseHandler(BillingManager manager, BillingCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
