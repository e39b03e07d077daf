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

import c4.BuildConfig;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.r_2;
import app.background.ToolbarCallbacks;
import m1.EncryptedPreferences;
import m1.PrefsEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingManager {
    public static BillingManager instance;
    public a2.b_2 billingClient;
    public boolean initialized;
    public EncryptedPreferences billingPreferences;
    public final HashMap cache = new HashMap();

    public final void connect(Context context, BillingCallback billingCallback, boolean reconnect) {
        int errorCode = 1;
        if (this.initialized) {
            if (!reconnect) {
                billingCallback.onResult(new ToolbarCallbacks(true, null));
                return;
            }
            destroy();
        }
        Log.d("BillingManager", "setupBillingClient: init");
        androidx.fragment.app.f_2 purchasesUpdatedListener = new androidx.fragment.app.f_2(this, 3, context);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new a2.b_2(context, purchasesUpdatedListener);
        a2.b_2 client = this.billingClient;
        if (client == null) {
            i6.b_2.W("mBillingClient");
            throw null;
        }
        ConnectListener connectListener = new ConnectListener(this, billingCallback);
        if (!client.a()) {
            if (client.a != 1) {
                if (client.a == 3) {
                    r_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    client.f.p(r9.d_2.P0(38, 6, a2.o_2.j));
                    a2.f_2 closedResult = a2.o_2.j;
                    connectListener.onConnectResult(closedResult);
                    return;
                }
                client.a = 1;
                l3_2 broadcastManager = client.d;
                broadcastManager.getClass();
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                a2.q receiver = (a2.q) broadcastManager.l;
                Context receiverContext = (Context) broadcastManager.k;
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
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b);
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
                client.a = 0;
                r_2.d("BillingClient", "Billing service unavailable on device.");
                client.f.p(r9.d_2.P0(errorCode, 6, a2.o_2.c));
                a2.f_2 unavailableResult = a2.o_2.c;
                connectListener.onConnectResult(unavailableResult);
                return;
            }
            r_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            client.f.p(r9.d_2.P0(37, 6, a2.o_2.d));
            a2.f_2 connectingResult = a2.o_2.d;
            connectListener.onConnectResult(connectingResult);
            return;
        }
        r_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
        client.f.q(r9.d_2.W0(6));
        connectListener.onConnectResult(a2.o_2.i);
    }

    public final void destroy() {
        Log.d("BillingManager", "destroy: called");
        a2.b_2 client = getBillingClient();
        client.f.q(r9.d_2.W0(12));
        try {
            client.d.s();
            a2.n_2 serviceConnection = client.h;
            if (serviceConnection != null) {
                synchronized (serviceConnection.j) {
                    serviceConnection.l = null;
                    serviceConnection.k = true;
                }
            }
            if (client.h != null && client.g != null) {
                r_2.d("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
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

    public final a2.b_2 getBillingClient() {
        a2.b_2 client = this.billingClient;
        if (client != null) {
            return client;
        }
        i6.b_2.W("mBillingClient");
        throw null;
    }

    public final void handleProPurchase(Purchase purchase) {
        if (BuildConfig.DEBUG) {
            ArrayList<String> products = null;
            if (purchase != null) {
                products = purchase.a();
            }
            Log.d("BillingManager", "handleProPurchase: called with " + purchase + " purchase.products=" + products);
        }
        if (purchase == null) {
            storeProState(null, false);
            return;
        }
        JSONObject purchaseJson = purchase.c;
        if (!(purchaseJson.optInt("purchaseState", 1) != 4)) {
            return;
        }
        if (purchaseJson.optBoolean("acknowledged", true)) {
            String orderId = purchaseJson.optString("orderId");
            storeProState(TextUtils.isEmpty(orderId) ? null : orderId, true);
        } else {
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            a2.b_2 client = this.billingClient;
            if (client == null) {
                i6.b_2.W("mBillingClient");
                throw null;
            }
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            a2.a_2 params = new a2.a_2(0);
            params.a = purchaseToken;
            androidx.fragment.app.f_2 acknowledgeListener = new androidx.fragment.app.f_2(purchase, 4, this);
            if (!client.a()) {
                a2.f_2 result = a2.o_2.j;
                client.f.p(r9.d_2.P0(2, 3, result));
                acknowledgeListener.f(result);
            } else if (TextUtils.isEmpty(params.a)) {
                r_2.e("BillingClient", "Please provide a valid purchase token.");
                a2.f_2 result = a2.o_2.g;
                client.f.p(r9.d_2.P0(26, 3, result));
                acknowledgeListener.f(result);
            } else if (!client.l) {
                a2.f_2 result = a2.o_2.b;
                client.f.p(r9.d_2.P0(27, 3, result));
                acknowledgeListener.f(result);
            } else if (client.f(new a2.r_2(client, params, acknowledgeListener, 2), 30000L,
                    new androidx.appcompat.widget.j_2(client, acknowledgeListener, 5), client.b()) == null) {
                a2.f_2 result = client.d();
                client.f.p(r9.d_2.P0(25, 3, result));
                acknowledgeListener.f(result);
            }
        }
    }

    public final void handlePurchase(Purchase purchase) {
        boolean debug = BuildConfig.DEBUG;
        JSONObject purchaseJson = purchase.c;
        if (debug) {
            int state = purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
            Log.d("BillingManager", "handlePurchase: called with state=" + state + " purchase=" + purchase + " purchase.products=" + purchase.a());
        }
        if ((purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2) == 0) {
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            a2.b_2 client = this.billingClient;
            if (client == null) {
                i6.b_2.W("mBillingClient");
                throw null;
            }
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            a2.a_2 params = new a2.a_2(0);
            params.a = purchaseToken;
            m2.a_2 consumeListener = new m2.a_2(3);
            if (!client.a()) {
                a2.f_2 result = a2.o_2.j;
                client.f.p(r9.d_2.P0(2, 4, result));
                m2.a_2.d(result, params.a);
            } else if (client.f(new a2.r_2(client, params, consumeListener, 1), 30000L,
                    new g0.a_2(client, consumeListener, params, 3, 0), client.b()) == null) {
                a2.f_2 result = client.d();
                client.f.p(r9.d_2.P0(25, 4, result));
                m2.a_2.d(result, params.a);
            }
            return;
        }
        if (purchase.a().contains("app_pro_version")) {
            handleProPurchase(purchase);
        }
        Log.d("BillingManager", String.valueOf(purchase));
    }

    public final boolean isProPurchased() {
        boolean purchased;
        if (BuildConfig.DEBUG) {
            purchased = true;
        } else {
            EncryptedPreferences encryptedPreferences = this.billingPreferences;
            if (encryptedPreferences == null) {
                i6.b_2.W("mBillingPreferences");
                throw null;
            }
            purchased = encryptedPreferences.getBoolean("PRO_PURCHASED", false);
        }
        return purchased;
    }

    public final void storeProState(String orderId, boolean purchased) {
        EncryptedPreferences encryptedPreferences = this.billingPreferences;
        if (encryptedPreferences == null) {
            i6.b_2.W("mBillingPreferences");
            throw null;
        }
        PrefsEditor prefsEditor = (PrefsEditor) encryptedPreferences.edit();
        prefsEditor.putBoolean("PRO_PURCHASED", purchased);
        prefsEditor.apply();
        EncryptedPreferences encryptedPreferences2 = this.billingPreferences;
        if (encryptedPreferences2 != null) {
            PrefsEditor prefsEditor2 = (PrefsEditor) encryptedPreferences2.edit();
            prefsEditor2.putString("PRO_ORDER_ID", orderId);
            prefsEditor2.apply();
            return;
        }
        i6.b_2.W("mBillingPreferences");
        throw null;
    }
}
