// Stand-in for Play Billing's ProxyBillingActivity (kept: BillingClient says why), which would show the store's
// purchase screen from the BUY_INTENT it is started with. The stand-in store needs no screen: it has
// already answered the flow (BillingClient), so this activity finishes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
