/*
 * Drives MainActivity under Robolectric from a saved account to the pro screen, and checks that a
 * free user sees the feature list and the price and is still not pro after trying to buy. Before
 * launch it writes preferences and a credentials row, and it points the API at an address where
 * nothing answers. It then waits on the main looper, through the TestSupport helpers, for each
 * screen state in turn.
 */
package com.fentario.ilias.fragments.others;

import static com.fentario.ilias.TestSupport.idleUntil;
import static com.fentario.ilias.TestSupport.current;
import static com.fentario.ilias.TestSupport.job;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.fentario.ilias.R;
import com.fentario.ilias.auth.models.CredentialsDatabase;
import com.fentario.ilias.activities.MainActivity;

import org.junit.Test;
import util.AppHelpers;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.database.dao.Credential;
import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;

/** The pro screen, opened from the home screen's app bar: features, price, and a buy flow the store refuses. */
@RunWith(RobolectricTestRunner.class)
public class ProFragmentTest {
    private ActivityScenario<MainActivity> scenario;

    @Test
    public void aFreeUserSeesTheFeaturesAndThePriceAndStaysFree() throws Exception {
        AppPrefs prefs = HomeSupport.getSettingsStore(ApplicationProvider.getApplicationContext());
        prefs.putBoolean2(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, true);
        prefs.putString2(PrefKey.AUTH_LOGGED_USERID, "10254871");
        // A saved account (the site can't be reached: the start's login fails and home opens all the same).
        job(() -> {
            CredentialsDatabase credentials = AppHelpers.buildCredentialsDatabase(ApplicationProvider.getApplicationContext());
            credentials.credentialDao().insert(new Credential("10254871", "Mario Rossi", "3331234567", null, "c=1", 0, ""));
            credentials.close();
            return null;
        });
        prefs.putString2(PrefKey.API_URL, "http://127.0.0.1:9");
        scenario = ActivityScenario.launch(MainActivity.class);
        // Waits until the start has left SplashFragment; a null current fragment means no
        // destination is showing yet.
        idleUntil(() -> current(scenario) != null && !(current(scenario) instanceof SplashFragment));
        // Robolectric's shadow clicks the app-bar item as if it were tapped, so the activity's
        // options-menu handling runs.
        scenario.onActivity(activity -> shadowOf(activity).clickMenuItem(R.id.menu_home_pro));
        // The price is waited for rather than asserted, because the button label may be filled in
        // after the fragment appears.
        idleUntil(() -> current(scenario) instanceof ProFragment && ((ProFragment) current(scenario)).binding.buyButton.getText().toString().contains("2,99"));
        ProFragment pro = (ProFragment) current(scenario);
        // Seven rows in the features list adapter.
        assertEquals(7, pro.binding.features.getAdapter().getItemCount());
        pro.binding.buyButton.performClick();
        // The refused purchase shows up as a dialog, so the test waits until the latest dialog
        // Robolectric recorded is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // After the refusal, the billing manager still reports that pro was not purchased.
        assertFalse(HomeSupport.getBillingManager(ApplicationProvider.getApplicationContext()).isProPurchased());
        scenario.close();
    }


}
