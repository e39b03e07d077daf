// Stand-in for Play Billing's internal table of prebuilt BillingResults (kept: BillingClient says why).
package a2;

import com.android.billingclient.api.BillingResult;

public final class o_2 {
    public static final BillingResult i = result(0, "");
    public static final BillingResult j = result(-1, "Service connection is disconnected.");
    public static final BillingResult k = result(-3, "Timeout communicating with service.");
    public static final BillingResult c = result(3, "Billing service unavailable on device.");
    public static final BillingResult d = result(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult e = result(5, "Invalid product type.");
    public static final BillingResult g = result(5, "Invalid purchase token.");
    public static final BillingResult b = result(-2, "Client does not support the needed API version.");
    public static final BillingResult l = result(-2, "Client does not support subscriptions.");
    public static final BillingResult f = result(-2, "Client does not support extra params.");
    public static final BillingResult m = result(-2, "Client does not support multi-item purchases.");
    public static final BillingResult n = result(-2, "Client does not support offer tokens.");
    public static final BillingResult o = result(-2, "Client does not support ProductDetails.");

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
