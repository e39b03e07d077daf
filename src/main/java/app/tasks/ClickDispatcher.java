/*
 * One click listener shared by several screens. kind picks the action, and target is cast to the
 * type that action expects: 0 opens the home destination from the balance screen, 1 starts the pro
 * purchase from the pro screen, 2 clears an edit field, 3 toggles a dropdown icon, and any other
 * value toggles password visibility. A kind paired with a target of the wrong type fails with a
 * ClassCastException on click.
 */
package app.tasks;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.billing.PurchaseFlowCallback;
import app.billing.PurchaseLauncher;

import com.android.billingclient.api.ProductDetails;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.BalanceFragment;
import com.fentario.ilias.fragments.others.ProFragment;

import endicons.ClearTextIcon;
import endicons.DropdownIcon;
import endicons.PasswordIcon;

import gms.client.DialogUtils;

import app.billing.Navigator;

import java.util.HashMap;

import com.fentario.ilias.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        BalanceFragment balanceFragment;
        Object obj = this.target;
        boolean hidden = true;
        switch (this.kind) {
            case 0:
                balanceFragment = (BalanceFragment) obj;
                int zeroValue = BalanceFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
                // Navigation happens only when the pro purchase is recorded; otherwise the click
                // does nothing.
                if (HomeSupport.getBillingManager(balanceFragment.requireContext()).isProPurchased()) {
                    int navigationId = Navigator.counter;
                    Navigator.navigate(balanceFragment, R.id.nav_home_fragment);
                }
                break;
            case 1:
                ProFragment proFragment = (ProFragment) obj;
                int i0 = ProFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(proFragment, "this$0");
                BillingManager billingManager0 = HomeSupport.getBillingManager(proFragment.requireContext());
                FragmentActivity activity = proFragment.requireActivity();
                Log.d("BillingManager", "launchBuyProFlow: called");
                boolean purchased = billingManager0.isProPurchased();
                HashMap skuDetails = billingManager0.cache;
                // The purchase flow starts only when pro is not yet owned and product details for
                // "app_pro_version" are in the cache. The launcher is handed to connect together
                // with the activity and the manager.
                if (!purchased && skuDetails.get("app_pro_version") != null) {
                    Object details = skuDetails.get("app_pro_version");
                    Intrinsics.checkNotNull(details);
                    ProductDetails skuInfo = (ProductDetails) details;
                    BillingCallback flowStarter = new PurchaseFlowCallback(activity);
                    Log.d("BillingManager", "launchInAppPurchaseFlow: called");
                    billingManager0.connect(activity, new PurchaseLauncher(flowStarter, skuInfo, billingManager0, activity), true);
                } else {
                    if (BuildConfig.DEBUG) {
                        boolean purchasedNow = billingManager0.isProPurchased();
                        Log.d("BillingManager",
                                "launchBuyProFlow: " + purchasedNow + " mCachedSkuDetails[SKU_PURCHASE_PRO]="
                                + skuDetails.get("app_pro_version"));
                    }
                    DialogUtils.showDialog(activity, null, activity.getString(R.string.fragment_pro_buy_start_buy_error_message), null,
                            null, null, null, null, false, 4090);
                }
                break;
            case 2:
                ClearTextIcon clearTextIcon = (ClearTextIcon) obj;
                EditText editText = clearTextIcon.editText;
                // A null field leaves everything untouched; refresh is called only after the text
                // has been cleared.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextIcon.refresh();
                }
                break;
            case 3:
                ((DropdownIcon) obj).toggle();
                break;
            default:
                PasswordIcon passwordIcon = (PasswordIcon) obj;
                TextView textView = passwordIcon.textView;
                if (textView != null) {
                    // The cursor position is saved first because swapping the transformation
                    // method can move the cursor; it is put back afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordIcon.textView;
                    // hidden stays true only when the text is currently masked by a
                    // PasswordTransformationMethod, so masked text is revealed and anything else
                    // gets masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = false;
                    }
                    if (hidden) {
                        passwordIcon.textView.setTransformationMethod(null);
                    } else {
                        passwordIcon.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and that case is not
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordIcon.textView.setSelection(selectionEnd);
                    }
                    passwordIcon.refresh();
                }
                break;
        }
    }
}
