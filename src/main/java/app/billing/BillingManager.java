/*
 * Connects a Play Billing client, turns purchase updates into a stored pro-version flag, and
 * answers whether that flag is set. connect builds a new BillingClient wired to a
 * PurchasesUpdatedHandler for this manager and reports the outcome through a ConnectListener.
 * destroy tears the client down and clears initialized. handlePurchase forwards purchases of
 * "app_pro_version" to handleProPurchase. handleProPurchase either records the order in
 * billingPreferences or first sends it for acknowledgement with an AcknowledgeHandler.
 * billingClient and billingPreferences must be assigned before any method that reads them, or that
 * method throws UninitializedPropertyAccessException.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fentario.ilias.BuildConfig;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.r_2;
import app.background.ToolbarCallbacks;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import util.DBUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingManager {
    public static BillingManager instance;
    /**
     * Replaced on every connect call. getBillingClient and the other methods that read it throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public BillingClient billingClient;
    /**
     * Cleared by destroy. While it is true, connect with reconnect false answers at once and does
     * not touch the client.
     */
    public boolean initialized;
    /**
     * Holds the PRO_PURCHASED flag and the PRO_ORDER_ID string. storeProState writes them and
     * isProPurchased reads the flag.
     */
    public SharedPreferences billingPreferences;
    public final HashMap cache = new HashMap();

    /**
     * Sets up a fresh BillingClient and reports the outcome to billingCallback through a
     * ConnectListener. With reconnect true, an initialized manager is torn down first; with
     * reconnect false it gets a true result at once. Every early exit below calls the listener
     * before returning. After a successful bindService the method returns without calling it; the
     * listener was handed to the connection object in client.h.
     */
    public final void connect(Context context, BillingCallback billingCallback, boolean reconnect) {
        // Starts at 1 and is overwritten only on the bind-refused, wrong-package and no-service
        // paths. So a first resolved entry with a null serviceInfo is logged with 1.
        int errorCode = 1;
        if (this.initialized) {
            if (!reconnect) {
                billingCallback.onResult(new ToolbarCallbacks(true, null));
                return;
            }
            // Reconnecting releases the old client's binding and executor before a new client
            // takes its place.
            destroy();
        }
        Log.d("BillingManager", "setupBillingClient: init");
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedHandler(this);
        // A null context fails here, after the log line and before any client exists.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Each call builds a new client, so the state checks below see this instance and not one
        // that destroy already closed.
        this.billingClient = new BillingClient(context, purchasesUpdatedListener);
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            throw null;
        }
        ConnectListener connectListener = new ConnectListener(this, billingCallback);
        // A client that is not ready falls into one of three cases. If client.a is 1, it is
        // reported as a setup already in progress. If it is 3, it is reported as a closed client
        // that cannot be reused. Any other value starts a new setup.
        if (!client.isReady()) {
            if (client.a != 1) {
                if (client.a == 3) {
                    r_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    client.f.p(DBUtil.buildLogEvent(38, 6, a2.o_2.j));
                    BillingResult closedResult = a2.o_2.j;
                    connectListener.onConnectResult(closedResult);
                    return;
                }
                // Set before registering and binding, so a second connect on this same client is
                // turned away as in progress. It is reset to 0 further down if binding cannot
                // start.
                client.a = 1;
                l3_2 broadcastManager = client.d;
                broadcastManager.getClass();
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                a2.q receiver = (a2.q) broadcastManager.l;
                Context receiverContext = (Context) broadcastManager.k;
                // receiver.c guards the registration, so the receiver is registered with this
                // filter at most once.
                if (!receiver.c) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        a2.p_2.r(receiverContext, (a2.q) receiver.d.l, intentFilter);
                    } else {
                        receiverContext.registerReceiver((a2.q) receiver.d.l, intentFilter);
                    }
                    receiver.c = true;
                }
                r_2.d("BillingClient", "Starting in-app billing setup.");
                client.h = new a2.n_2(client, connectListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Asks the package manager for services that answer the Play Store billing bind
                // action. Only the first match is considered.
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // The match must belong to com.android.vending and name a service.
                        // Otherwise it is rejected with code 40.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b);
                            // On a successful bind the method returns without calling
                            // connectListener. client.h, built with that listener, is the
                            // connection passed to bindService.
                            if (client.e.bindService(intent2, client.h, 1)) {
                                r_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            r_2.e("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            r_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Every path that could not bind ends up here. client.a goes back to 0, the
                // listener gets a2.o_2.c, and errorCode records which check failed.
                client.a = 0;
                r_2.d("BillingClient", "Billing service unavailable on device.");
                client.f.p(DBUtil.buildLogEvent(errorCode, 6, a2.o_2.c));
                BillingResult unavailableResult = a2.o_2.c;
                connectListener.onConnectResult(unavailableResult);
                return;
            }
            r_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            client.f.p(DBUtil.buildLogEvent(37, 6, a2.o_2.d));
            BillingResult connectingResult = a2.o_2.d;
            connectListener.onConnectResult(connectingResult);
            return;
        }
        // The client is already ready, so nothing is rebound and the listener gets a2.o_2.i
        // directly.
        r_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
        client.f.q(DBUtil.buildLogEvent(6));
        connectListener.onConnectResult(a2.o_2.i);
    }

    /**
     * Tears down the current client and marks the manager uninitialized. Throws
     * UninitializedPropertyAccessException if connect has never assigned a client.
     */
    public final void destroy() {
        Log.d("BillingManager", "destroy: called");
        BillingClient client = getBillingClient();
        client.f.q(DBUtil.buildLogEvent(12));
        try {
            client.d.s();
            a2.n_2 serviceConnection = client.h;
            if (serviceConnection != null) {
                synchronized (serviceConnection.j) {
                    serviceConnection.l = null;
                    serviceConnection.k = true;
                }
            }
            // Unbinding happens only when both client.h and client.g are set. client.h is nulled
            // only on that path, while client.g is nulled afterwards in every case.
            if (client.h != null && client.g != null) {
                r_2.d("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            // shutdownNow attempts to stop running tasks and drops queued ones. The field is then
            // nulled, so a later destroy skips this step.
            ExecutorService executorService = client.t;
            if (executorService != null) {
                executorService.shutdownNow();
                client.t = null;
            }
        } catch (Exception e) {
            r_2.f("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            client.a = 3;
        }
        this.initialized = false;
    }

    /**
     * Returns the client from the last connect call. Throws UninitializedPropertyAccessException
     * when none has been built.
     */
    public final BillingClient getBillingClient() {
        BillingClient client = this.billingClient;
        if (client != null) {
            return client;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
        throw null;
    }

    /**
     * Records pro-version ownership from a purchase. A null purchase stores false with no order
     * id. An acknowledged purchase stores true with its order id. An unacknowledged one is sent
     * for acknowledgement with AcknowledgeHandler as the listener.
     */
    public final void handleProPurchase(Purchase purchase) {
        if (BuildConfig.DEBUG) {
            ArrayList<String> products = null;
            if (purchase != null) {
                products = purchase.getProducts();
            }
            Log.d("BillingManager", "handleProPurchase: called with " + purchase + " purchase.products=" + products);
        }
        if (purchase == null) {
            storeProState(null, false);
            return;
        }
        JSONObject purchaseJson = purchase.c;
        // Purchases whose purchaseState is 4 stop here with nothing stored. A missing
        // purchaseState defaults to 1, and the purchase continues.
        if (!(purchaseJson.optInt("purchaseState", 1) != 4)) {
            return;
        }
        // A missing acknowledged key counts as acknowledged. An empty orderId, which optString
        // also returns for a missing key, is stored as null.
        if (purchaseJson.optBoolean("acknowledged", true)) {
            String orderId = purchaseJson.optString("orderId");
            storeProState(TextUtils.isEmpty(orderId) ? null : orderId, true);
        } else {
            // Reads token and falls back to purchaseToken. With both missing, optString yields an
            // empty string rather than null, and the empty-token branch below answers that with
            // a2.o_2.g.
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            BillingClient client = this.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.a = purchaseToken;
            AcknowledgeHandler acknowledgeListener = new AcknowledgeHandler(purchase, this);
            // Each branch that does not hand the request to client.f reports straight to the
            // listener. So AcknowledgeHandler is called whether or not an acknowledgement was
            // attempted.
            if (!client.isReady()) {
                BillingResult result = a2.o_2.j;
                client.f.p(DBUtil.buildLogEvent(2, 3, result));
                acknowledgeListener.onAcknowledgePurchaseResponse(result);
            } else if (TextUtils.isEmpty(params.a)) {
                r_2.e("BillingClient", "Please provide a valid purchase token.");
                BillingResult result = a2.o_2.g;
                client.f.p(DBUtil.buildLogEvent(26, 3, result));
                acknowledgeListener.onAcknowledgePurchaseResponse(result);
            } else if (!client.l) {
                BillingResult result = a2.o_2.b;
                client.f.p(DBUtil.buildLogEvent(27, 3, result));
                acknowledgeListener.onAcknowledgePurchaseResponse(result);
            } else if (client.f(new a2.r_2(client, params, acknowledgeListener, 2), 30000L,
                    new androidx.appcompat.widget.j_2(client, acknowledgeListener, 5), client.b()) == null) {
                // client.f returned null, so the listener receives client.d() as the result.
                BillingResult result = client.d();
                client.f.p(DBUtil.buildLogEvent(25, 3, result));
                acknowledgeListener.onAcknowledgePurchaseResponse(result);
            }
        }
    }

    /**
     * Routes one purchase from the billing client. The argument must not be null, because
     * purchase.c is read before any check. Only a purchase whose products include app_pro_version
     * goes on to handleProPurchase; other purchases are only logged.
     */
    public final void handlePurchase(Purchase purchase) {
        boolean debug = BuildConfig.DEBUG;
        JSONObject purchaseJson = purchase.c;
        if (debug) {
            // The state in the debug log is 2 when purchaseState is 4, and 1 for any other value
            // or a missing key.
            int state = purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
            Log.d("BillingManager", "handlePurchase: called with state=" + state + " purchase=" + purchase + " purchase.products=" + purchase.getProducts());
        }
        if ((purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2) == 0) {
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            BillingClient client = this.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams params = new ConsumeParams();
            params.a = purchaseToken;
            ConsumeResponseListener consumeListener = (consumeResult, token) -> { };
            if (!client.isReady()) {
                BillingResult result = a2.o_2.j;
                client.f.p(DBUtil.buildLogEvent(2, 4, result));
                consumeListener.onConsumeResponse(result, params.a);
            } else if (client.f(new a2.r_2(client, params, consumeListener, 1), 30000L,
                    new g0.a_2(client, consumeListener, params, 3, 0), client.b()) == null) {
                BillingResult result = client.d();
                client.f.p(DBUtil.buildLogEvent(25, 4, result));
                consumeListener.onConsumeResponse(result, params.a);
            }
            return;
        }
        if (purchase.getProducts().contains("app_pro_version")) {
            handleProPurchase(purchase);
        }
        Log.d("BillingManager", String.valueOf(purchase));
    }

    /**
     * Debug builds always report the pro version as purchased. Release builds read PRO_PURCHASED,
     * which defaults to false, and throw UninitializedPropertyAccessException if
     * billingPreferences was never set.
     */
    public final boolean isProPurchased() {
        boolean purchased;
        if (BuildConfig.DEBUG) {
            purchased = true;
        } else {
            SharedPreferences encryptedPreferences = this.billingPreferences;
            if (encryptedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingPreferences");
                throw null;
            }
            purchased = encryptedPreferences.getBoolean("PRO_PURCHASED", false);
        }
        return purchased;
    }

    /**
     * Writes the flag and the order id as two separate edits, each applied asynchronously, with
     * the flag first. A null orderId removes PRO_ORDER_ID, because putString with null acts as a
     * remove.
     */
    public final void storeProState(String orderId, boolean purchased) {
        SharedPreferences encryptedPreferences = this.billingPreferences;
        if (encryptedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingPreferences");
            throw null;
        }
        SharedPreferences.Editor prefsEditor = encryptedPreferences.edit();
        prefsEditor.putBoolean("PRO_PURCHASED", purchased);
        prefsEditor.apply();
        SharedPreferences encryptedPreferences2 = this.billingPreferences;
        if (encryptedPreferences2 != null) {
            SharedPreferences.Editor prefsEditor2 = encryptedPreferences2.edit();
            prefsEditor2.putString("PRO_ORDER_ID", orderId);
            prefsEditor2.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBillingPreferences");
        throw null;
    }
}
