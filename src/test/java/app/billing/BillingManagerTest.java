/*
 * Runs the pro purchase under Robolectric. Each test clears the BillingManager singleton, gets a
 * new manager through HomeSupport and idles the main looper so that the billing callbacks posted
 * there run. The app_pro_version details are loaded first. PurchaseLauncher then connects on a
 * real activity: the launch marks pro and stores the order id only once approveNextPurchase has
 * been called.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.background.ToolbarCallbacks;
import app.tasks.HomeSupport;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import keystore.AndroidKeyStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pro purchase against the billing stand-in: a free user, the pro price, a cancelled and a completed purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStore.install();
        // Clearing the singleton makes each test build and connect its own manager, rather than
        // one left over from an earlier test.
        BillingManager.instance = null;
        context = ApplicationProvider.getApplicationContext();
    }

    private BillingManager billingManager() {
        BillingManager billingManager = HomeSupport.getBillingManager(context);
        // Connection callbacks are posted to the main looper. Idling here lets the setup finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return billingManager;
    }

    private ProductDetails proDetails(BillingManager billingManager) {
        // The loader reports through this list. The test then expects the first entry to have its
        // failed flag set, and reads the details from the manager's cache under the product id.
        List<ToolbarCallbacks> results = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        ids.add("app_pro_version");
        billingManager.connect(context, new ProductDetailsLoader(results::add, ids, billingManager), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(0).failed);
        return (ProductDetails) billingManager.cache.get("app_pro_version");
    }

    @Test
    public void freeUserIsNotProAndGetsTheProPrice() {
        BillingManager billingManager = billingManager();

        assertFalse(billingManager.isProPurchased());
        assertNull(billingManager.billingPreferences.getString("PRO_ORDER_ID", null));
        // A user who has not bought pro has neither the flag nor an order id, yet still gets the
        // formatted one-time price from the details.
        assertEquals("2,99 €", proDetails(billingManager).getOneTimePurchaseOfferDetails().getFormattedPrice());
    }

    @Test
    public void onlyAnApprovedPurchaseMakesThePro() {
        BillingManager billingManager = billingManager();
        ProductDetails details = proDetails(billingManager);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Without an approval, the launch leaves pro unset and shows a dialog.
        billingManager.connect(activity, new PurchaseLauncher(new PurchaseFlowCallback(activity), details, billingManager, activity), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(billingManager.isProPurchased());
        assertNotNull(ShadowDialog.getLatestDialog());

        // Only the next launch is approved, so the second connect completes the purchase and
        // writes both preferences.
        BillingClient.approveNextPurchase(activity);
        billingManager.connect(activity, new PurchaseLauncher(new PurchaseFlowCallback(activity), details, billingManager, activity), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billingManager.isProPurchased());
        assertTrue(billingManager.billingPreferences.getBoolean("PRO_PURCHASED", false));
        assertEquals("GPA.0000-0000-0000-1", billingManager.billingPreferences.getString("PRO_ORDER_ID", null));

        // A new start with the preferences lost restores pro from the purchases query.
        context.getSharedPreferences("com.example.ilias.prefs.2", 0).edit().clear().commit();
        BillingManager.instance = null;
        assertTrue(billingManager().isProPurchased());
    }
}
