// Stand-in for Play Billing's client (BillingClientImpl) and for the Play store behind it. The library is served
// (com.android.billingclient:billing), but the first commit reads its internals (BillingManager: purchase.c,
// params.a, client.a, client.f.p, client.l), which the served jar keeps private under other names, and the
// Play Store's billing service behind it can't run here; so the stand-in and the pieces beside it stay.
// The app's code inlines the library's own steps, so the client keeps the fields that code reads:
// `a` connection state (2 connected, 3 closed), `b` library version, `c` main-thread handler, `d` broadcast
// manager, `e` context, `f` logger, `g` service, `h` service connection, `i`..`s` feature flags, `t` executor.
// It is connected from the start and answers at once. The store knows one in-app product, app_pro_version,
// with a price; it holds no purchase, and it refuses every purchase flow (USER_CANCELED) unless a test has
// called approveNextPurchase(): then the next flow buys the product and the purchase reaches the
// PurchasesUpdatedListener.
package com.android.billingclient.api;

import a2.n_2;
import a2.o_2;
import a2.q;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.l3_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BillingClient {
    private static final String PRO_PRODUCT = "{\"productId\":\"app_pro_version\",\"type\":\"inapp\","
            + "\"skuDetailsToken\":\"stand-in-details\",\"oneTimePurchaseOfferDetails\":"
            + "{\"formattedPrice\":\"2,99 €\",\"offerIdToken\":\"stand-in-offer\"}}";
    /** The store's account of each app instance: its purchases and whether a test approved the next flow. */
    private static final Map<Context, Account> accounts = new WeakHashMap<>();

    public int a = 2;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final l3_2 d;
    public final Context e;
    public final l3_2 f = new l3_2(null, null);
    public Object g;
    public n_2 h;
    public boolean i = true, k = true, l = true, m = true, n = true, o = true, p = true, s;
    public ExecutorService t;
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.d = new l3_2(e, null);
        d.l = new q(d);
    }

    /** Test hook: the next purchase flow of this app buys its product (the store refuses all others). */
    public static void approveNextPurchase(Context context) {
        account(context).approveNext = true;
    }

    public boolean isReady() {
        return a == 2;
    }

    public Handler b() {
        return c;
    }

    /** Reports a purchase flow's result to the PurchasesUpdatedListener. */
    public void c(BillingResult result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    public BillingResult d() {
        return o_2.j;
    }

    /** Runs a request; the store answers at once on the calling thread, so the timeout never fires. */
    public Future f(Callable request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(request);
        task.run();
        return task;
    }

    public List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if ("app_pro_version".equals(product.productId) && "inapp".equals(product.b)) {
                details.add(parse(() -> new ProductDetails(PRO_PRODUCT)));
            }
        }
        return details;
    }

    public List<Purchase> purchases(String productType) {
        synchronized (accounts) {
            return "inapp".equals(productType) ? new ArrayList<>(account(e).purchases) : new ArrayList<>();
        }
    }

    /** The buy intent: refused (USER_CANCELED) unless approved; an approved flow buys the product. */
    public Bundle buyIntent(String productId) {
        Bundle response = new Bundle();
        Account account = account(e);
        if (!account.approveNext || !"app_pro_version".equals(productId)) {
            response.putInt("RESPONSE_CODE", 1);
            response.putString("DEBUG_MESSAGE", "The stand-in store completes no purchase by itself.");
            return response;
        }
        account.approveNext = false;
        int number;
        synchronized (accounts) {
            number = account.purchases.size() + 1;
        }
        Purchase purchase = parse(() -> new Purchase(new JSONObject().put("orderId", "GPA.0000-0000-0000-" + number)
                .put("packageName", e.getPackageName()).put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", "stand-in-token-" + number).put("acknowledged", false).toString(), ""));
        synchronized (accounts) {
            account.purchases.add(purchase);
        }
        c.post(() -> listener.onPurchasesUpdated(o_2.i, Collections.singletonList(purchase)));
        response.putInt("RESPONSE_CODE", 0);
        response.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0,
                new Intent(e, ProxyBillingActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return response;
    }

    public BillingResult acknowledge(String purchaseToken) {
        synchronized (accounts) {
            List<Purchase> purchases = account(e).purchases;
            for (int index = 0; index < purchases.size(); index++) {
                JSONObject json = purchases.get(index).c;
                if (json.optString("purchaseToken").equals(purchaseToken)) {
                    purchases.set(index, parse(() -> new Purchase(new JSONObject(json.toString())
                            .put("acknowledged", true).toString(), "")));
                    return o_2.i;
                }
            }
        }
        return BillingResult.newBuilder().setResponseCode(8).setDebugMessage("Item not owned.").build();
    }

    public BillingResult consume(String purchaseToken) {
        synchronized (accounts) {
            account(e).purchases.removeIf(purchase -> purchase.c.optString("purchaseToken").equals(purchaseToken));
        }
        return o_2.i;
    }

    private static Account account(Context context) {
        synchronized (accounts) {
            return accounts.computeIfAbsent(context.getApplicationContext(), key -> new Account());
        }
    }

    private interface JsonSource<T> {
        T get() throws JSONException;
    }

    private static <T> T parse(JsonSource<T> source) {
        try {
            return source.get();
        } catch (JSONException error) {
            throw new IllegalStateException(error);
        }
    }

    private static final class Account {
        final List<Purchase> purchases = new ArrayList<>();
        volatile boolean approveNext;
    }
}
