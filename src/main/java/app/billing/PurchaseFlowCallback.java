package app.billing;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.background.ToolbarCallbacks;

import com.fentario.ilias.R;

import gms.client.DialogUtils;

/**
 * The purchase flow's launch result: when billing could not connect, or the client answered
 * anything but OK, the purchase error dialog is shown.
 */
public final class PurchaseFlowCallback implements BillingCallback {
    public final FragmentActivity activity;

    public PurchaseFlowCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ToolbarCallbacks result) {
        Log.d("BillingManager", "launchInAppPurchaseFlow: connected=" + result.failed + " responseCode=" + result.owner);
        if (!result.failed || !Integer.valueOf(0).equals(result.owner)) {
            DialogUtils.showDialog(activity, null, activity.getString(R.string.fragment_pro_buy_start_buy_error_message), null,
                    null, null, null, null, false, 4090);
        }
    }
}
