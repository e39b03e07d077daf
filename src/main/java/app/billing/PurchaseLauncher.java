/*
 * Starts an in-app purchase for one ProductDetails after a connection attempt has reported back.
 * It builds BillingFlowParams from the product and its one-time offer token, then runs the
 * client's capability checks one after another. It either records an error result through
 * bc.c(...) or asks the service for a buy intent and opens it in ProxyBillingActivity. Unless an
 * exception escapes, the resulting response code is then passed to the stored callback. The
 * service call runs through bc.f(...) and is waited on for up to 5000 ms on the calling thread.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import a2.o_2;
import a2.s_2;

import androidx.fragment.app.FragmentActivity;

import app.background.ToolbarCallbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.r_2;

import util.DBUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;

public final class PurchaseLauncher implements BillingCallback {

    /**
     * Gets false with no payload when the client is not connected, otherwise true with the
     * launch's response code.
     */
    public final BillingCallback callback;

    public final ProductDetails productDetails;
    public final BillingManager manager;
    /**
     * Its launching intent supplies the proxy package extras, and it starts ProxyBillingActivity
     * on success.
     */
    public final Activity activity;

    /**
     * The FragmentActivity is kept as a plain Activity; only getIntent and startActivity are used
     * on it.
     */
    public PurchaseLauncher(BillingCallback callback, ProductDetails productDetails, BillingManager manager, FragmentActivity activity) {
        this.callback = callback;
        this.productDetails = productDetails;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onResult(ToolbarCallbacks result) {
        // A false flag means no connection, so the purchase is abandoned before any parameters are
        // built.
        if (!result.failed) {
            callback.onResult(new ToolbarCallbacks(false, null));
            Log.e("BillingManager", "launchInAppPurchaseFlow: client could not connect");
            return;
        }

        // Per-product params: k holds the ProductDetails and l the offer token.
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.k = productDetails;
        // The offer token comes only from the one-time purchase offer; a product without one
        // leaves l null and the check below throws NullPointerException.
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            paramsBuilder.l = productDetails.getOneTimePurchaseOfferDetails().b;
        }
        if ((ProductDetails) paramsBuilder.k == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if ((String) paramsBuilder.l == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }

        // Wraps the single product in a list so the multi-product checks apply; paramsList
        // therefore holds one element.
        List params = CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        ArrayList paramsList = new ArrayList(params);
        BillingClient bc = manager.getBillingClient();

        boolean allNonNull = paramsList.isEmpty();
        if (!allNonNull) {
            BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) paramsList.get(0);
            // Rejects null entries and, from the second entry on, any product type that differs
            // from the first unless it is play_pass_subs.
            for (int i = 0; i < paramsList.size(); i++) {
                BillingFlowParams.ProductDetailsParams current = (BillingFlowParams.ProductDetailsParams) paramsList.get(i);
                if (current == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    String proType = current.a.getProductType();
                    if (!proType.equals(((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).a.getProductType()) && !proType.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }

            // Every product must share the first product's packageName value unless either side is
            // play_pass_subs.
            String pkg = firstParams.a.b.optString("packageName");
            Iterator iter = paramsList.iterator();
            while (iter.hasNext()) {
                BillingFlowParams.ProductDetailsParams current = (BillingFlowParams.ProductDetailsParams) iter.next();
                if (!((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).a.getProductType().equals("play_pass_subs")
                        && !current.a.getProductType().equals("play_pass_subs")
                        && !pkg.equals(current.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            // Records whether the first product carries a non-empty packageName; stored in
            // flowParams.a, it later decides isPrepaid.
            boolean hasIdentifier = !((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).a.b.optString("packageName").isEmpty();

            BillingFlowParams flowParams = new BillingFlowParams();
            flowParams.a = hasIdentifier;
            flowParams.b = null;
            flowParams.c = null;
            boolean hasTokenOrId = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternal = !TextUtils.isEmpty(null);
            if (hasTokenOrId && hasExternal) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // All update fields start at null or zero, which the later checks treat as not set.
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
            subscriptionUpdateParams.l = (String) null;
            subscriptionUpdateParams.j = 0;
            subscriptionUpdateParams.k = 0;
            subscriptionUpdateParams.m = (String) null;
            flowParams.d = subscriptionUpdateParams;
            // No old SKUs are given, so oldSkus below stays empty and the bundle is built from
            // productParamsList.
            flowParams.f = new ArrayList();
            flowParams.g = false;
            // flowParams.e holds the product params taken from paramsList and is read below as
            // productParamsList.
            flowParams.e = p2_2.s(paramsList);

            BillingResult billingResult;

            launch:
            if (!bc.isReady()) {
                l3_2 logger = bc.f;
                billingResult = o_2.j;
                logger.p(DBUtil.buildLogEvent(2, 2, billingResult));
                bc.c(billingResult);
            } else {
                ArrayList oldSkus = new ArrayList();
                oldSkus.addAll(flowParams.f);
                p2_2 productParamsList = flowParams.e;
                Iterator oldSkuIterator = oldSkus.iterator();
                // productParamsList must hold at least one entry, since its first product supplies
                // the id and type sent to the service.
                BillingFlowParams.ProductDetailsParams firstProductDetailsParams = productParamsList.iterator().hasNext() ? (BillingFlowParams.ProductDetailsParams) productParamsList.iterator().next() : null;

                ProductDetails firstProductDetails = firstProductDetailsParams.a;
                String productId = firstProductDetails.getProductId();
                String productType = firstProductDetails.getProductType();

                // Subscription products need the bc.i capability.
                if (productType.equals("subs") && !bc.i) {
                    r_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    l3_2 logger = bc.f;
                    billingResult = o_2.l;
                    logger.p(DBUtil.buildLogEvent(9, 2, billingResult));
                    bc.c(billingResult);
                } else {
                    // With the values set above only flowParams.a can be true, so isPrepaid is
                    // true exactly when the first product has a non-empty packageName; the next
                    // check then requires bc.k.
                    boolean isPrepaid =
                            flowParams.b != null
                                    || flowParams.c != null
                                    || flowParams.d.m != null
                                    || flowParams.d.j != 0
                                    || flowParams.d.k != 0
                                    || flowParams.a;

                    boolean isPersonalized = flowParams.g;
                    if ((isPrepaid || isPersonalized) && !bc.k) {
                        r_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                        l3_2 logger = bc.f;
                        billingResult = o_2.f;
                        logger.p(DBUtil.buildLogEvent(18, 2, billingResult));
                        bc.c(billingResult);
                    } else if (!(oldSkus.size() <= 1) && !bc.o) {
                        r_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                        l3_2 logger = bc.f;
                        billingResult = o_2.m;
                        logger.p(DBUtil.buildLogEvent(19, 2, billingResult));
                        bc.c(billingResult);
                    } else if (!productParamsList.isEmpty() && !bc.p) {
                        r_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        l3_2 logger = bc.f;
                        billingResult = o_2.o;
                        logger.p(DBUtil.buildLogEvent(20, 2, billingResult));
                        bc.c(billingResult);
                    } else {
                        // This is the field bc.c, the Handler given to the scheduled call, not the
                        // bc.c(...) method used for errors.
                        Handler handler = bc.c;

                        Future future;
                        // Without bc.k the plain request built from only the product id and type
                        // is scheduled, and no extras bundle is made.
                        if (!bc.k) {
                            a2.r_2 callable = new a2.r_2(bc, productId, productType, 3);
                            future = bc.f(callable, 5000L, null, handler);
                        } else {
                            boolean marketingPolicy = bc.l;
                            boolean developerProvided = bc.s;

                            Bundle bundle = new Bundle();
                            // The bundle collects the launch extras; optional keys are added only
                            // when their value is set, so an absent option sends no key.
                            bundle.putString("playBillingLibraryVersion", bc.b);

                            BillingFlowParams.SubscriptionUpdateParams modeHolder = flowParams.d;
                            // k takes precedence over j and 0 means unset; both are 0 here, so no
                            // prorationMode key is written.
                            int primaryMode = modeHolder.k;
                            if (primaryMode != 0) {
                                bundle.putInt("prorationMode", primaryMode);
                            } else {
                                int fallbackMode = modeHolder.j;
                                if (fallbackMode != 0) {
                                    bundle.putInt("prorationMode", fallbackMode);
                                }
                            }

                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d.l)) {
                                bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.l);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d.m)) {
                                bundle.putString("originalExternalTransactionId", (String) flowParams.d.m);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            // bc.l adds enablePendingPurchases and bc.s adds
                            // enableAlternativeBilling.
                            if (marketingPolicy) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (developerProvided) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }

                            if (!oldSkus.isEmpty()) {
                                ArrayList arrayList = new ArrayList();
                                new ArrayList();
                                new ArrayList();
                                new ArrayList();
                                new ArrayList();

                                for (Object oldSku : oldSkus) {
                                    throw null;
                                }

                                if (!arrayList.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", arrayList);
                                }
                                if (oldSkus.size() > 1) {
                                    ArrayList arrayList2 = new ArrayList(oldSkus.size() - 1);
                                    ArrayList arrayList3 = new ArrayList(oldSkus.size() - 1);
                                    if (1 < oldSkus.size()) {
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", arrayList2);
                                    bundle.putStringArrayList("additionalSkuTypes", arrayList3);
                                }
                            } else {
                                // Both lists are presized to size()-1, matching the products after
                                // the first that become additional SKUs.
                                ArrayList arrayList = new ArrayList(productParamsList.size() - 1);
                                ArrayList additionalSkuTypes = new ArrayList(productParamsList.size() - 1);
                                ArrayList skuDetailsTokens = new ArrayList();
                                ArrayList offerTokens = new ArrayList();
                                ArrayList serializedDocIds = new ArrayList();

                                // For each product a non-empty f is kept as a skuDetailsTokens
                                // entry, its offer token is always kept, a non-empty g becomes a
                                // serialized doc id, and products after the first add their id and
                                // type. For products A and B this yields offer tokens [tokenA,
                                // tokenB], additionalSkus [B's id] and one additional type.
                                for (int i = 0; i < productParamsList.size(); i++) {
                                    BillingFlowParams.ProductDetailsParams param = (BillingFlowParams.ProductDetailsParams) productParamsList.get(i);

                                    ProductDetails details = param.a;
                                    if (!details.f.isEmpty()) {
                                        skuDetailsTokens.add(details.f);
                                    }

                                    offerTokens.add(param.b);

                                    if (!TextUtils.isEmpty(details.g)) {
                                        serializedDocIds.add(details.g);
                                    }

                                    if (i > 0) {
                                        String cId = ((BillingFlowParams.ProductDetailsParams) productParamsList.get(i)).a.getProductId();
                                        arrayList.add(cId);
                                        String cType = ((BillingFlowParams.ProductDetailsParams) productParamsList.get(i)).a.getProductType();
                                        additionalSkuTypes.add(cType);
                                    }
                                }

                                // The offer-token list is always written in this branch, so the
                                // bc.m check below applies to every ProductDetails launch.
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!arrayList.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", arrayList);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }

                            // Without bc.m the offer-token extras are refused; break launch leaves
                            // the labeled block with billingResult set, skipping the service call.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !bc.m) {
                                l3_2 logger = bc.f;
                                billingResult = o_2.n;
                                logger.p(DBUtil.buildLogEvent(21, 2, billingResult));
                                bc.c(billingResult);
                                break launch;
                            }

                            ProductDetails prod = firstProductDetailsParams.a;

                            // The first product's packageName, when non-empty, becomes
                            // skuPackageName and also enables mode 15 below.
                            boolean hasPackageName = !TextUtils.isEmpty(prod.b.optString("packageName"));
                            if (hasPackageName) {
                                bundle.putString("skuPackageName", prod.b.optString("packageName"));
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }

                            // A PROXY_PACKAGE extra on the activity's intent is copied along with
                            // that package's versionName; an unknown package records the text
                            // "package not found" instead of failing.
                            Intent intent = activity.getIntent();
                            if (intent != null) {
                                if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String prox = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", prox);
                                    try {
                                        String v = bc.e.getPackageManager().getPackageInfo(prox, 0).versionName;
                                        bundle.putString("proxyPackageVersion", v);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                            } else {
                                r_2.e("BillingClient", "Activity's intent is null.");
                            }

                            // Modes are tried in the order 17, 15, 9, 6; since bc.p is true here
                            // and productParamsList is non-empty, 17 is chosen. The chosen mode
                            // goes to s_2 with the product id, type, params and bundle.
                            int mode;
                            if (bc.p && !productParamsList.isEmpty()) {
                                mode = 17;
                            } else if (bc.n && hasPackageName) {
                                mode = 15;
                            } else if (bc.l) {
                                mode = 9;
                            } else {
                                mode = 6;
                            }

                            s_2 call2 = new s_2(bc, mode, productId, productType, flowParams, bundle);
                            // The scheduled call gets the same 5000 ms budget as the wait below.
                            future = bc.f(call2, 5000L, null, handler);
                        }

                        try {
                            int responseCode;
                            String debugMessage;
                            // Blocks the calling thread for up to 5000 ms on the scheduled call,
                            // then reads a response code and debug message from the returned
                            // bundle.
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            responseCode = r_2.a("BillingClient", response);
                            debugMessage = r_2.c("BillingClient", response);
                            // A non-zero code is turned into a BillingResult carrying that code
                            // and message, logged and passed to bc.c(...).
                            if (responseCode != 0) {
                                r_2.e("BillingClient", "Unable to buy item, Error response code: "+responseCode);
                                BillingResult.Builder builder = BillingResult.newBuilder();
                                builder.setResponseCode(responseCode);
                                builder.setDebugMessage(debugMessage);
                                billingResult = builder.build();
                                bc.f.p(DBUtil.buildLogEvent(3, 2, billingResult));
                                bc.c(billingResult);
                            } else {
                                // On code 0 the BUY_INTENT PendingIntent from the bundle is handed
                                // to ProxyBillingActivity, which this activity starts; bc.c(...)
                                // is not called on this path.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                                billingResult = o_2.i;
                            }
                        } catch (TimeoutException | CancellationException timeout) {
                            r_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                            l3_2 logger = bc.f;
                            billingResult = o_2.k;
                            logger.p(DBUtil.buildLogEvent(4, 2, billingResult));
                            bc.c(billingResult);
                        } catch (Exception e) {
                            r_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            l3_2 logger = bc.f;
                            billingResult = o_2.j;
                            logger.p(DBUtil.buildLogEvent(5, 2, billingResult));
                            bc.c(billingResult);
                        }
                    }
                }
            }

            // Every path reaching here has set billingResult; the flag passed on is true even for
            // errors, so callers must check the response code to learn whether the flow was
            // launched.
            Integer responseCode = billingResult.getResponseCode();
            callback.onResult(new ToolbarCallbacks(true, responseCode));
        } else {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
    }
}
