/*
 * Single-method callback through which each billing step hands on its ToolbarCallbacks result.
 */
package app.billing;

import app.background.ToolbarCallbacks;

public interface BillingCallback {
    void onResult(ToolbarCallbacks result);
}
