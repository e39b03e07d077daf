// Stand-in for Play Billing's internal log-event builders (kept: BillingClient says why): a failed call
// (reason, operation, result) or a successful one (operation), handed to the billing logger, which sends
// nothing.
package util;

import com.android.billingclient.api.BillingResult;

public final class DBUtil {
    public static String buildLogEvent(int reason, int operation, BillingResult result) {
        return "ApiFailure(reason=" + reason + ", operation=" + operation + ", code=" + result.getResponseCode() + ")";
    }

    public static String buildLogEvent(int operation) {
        return "ApiSuccess(operation=" + operation + ")";
    }
}
