/*
 * Drives the login screen from MainActivity through ActivityScenario against a local AccountSite
 * server. setUp starts the server and stores its URL as API_URL. start sets the privacy-policy
 * flag before launching, which decides whether the policy dialog appears, and waits until
 * LoginFragment is the current destination. The tests cover accepting the policy, a good and a bad
 * password, auto-login over the mobile line, the debug login dump, and switching between two saved
 * accounts through the account chooser popup. Every wait goes through TestSupport.idleUntil, which
 * fails the test after about 4 s.
 */
package com.fentario.ilias.fragments;

import static com.fentario.ilias.TestSupport.idleUntil;
import static com.fentario.ilias.TestSupport.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.fentario.ilias.R;
import com.fentario.ilias.activities.MainActivity;
import com.fentario.ilias.fragments.home.HomeFragment;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import accountsite.AccountSite;
import app.billing.Navigator;
import app.database.dao.Credential;
import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;
import app.util.WidgetUtils;

/** The login screen's jobs, from MainActivity against the stand-in account site. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private AccountSite site;
    private AppPrefs prefs;
    /**
     * Null until start launches the activity, which is why tearDown checks it before closing.
     */
    private ActivityScenario<MainActivity> scenario;

    @Before
    public void setUp() {
        site = AccountSite.start();
        prefs = HomeSupport.getSettingsStore(ApplicationProvider.getApplicationContext());
        prefs.putString2(PrefKey.API_URL, site.baseUrl());
    }

    @After
    public void tearDown() {
        // The activity is closed before the server stops.
        if (scenario != null) scenario.close();
        site.stop();
    }



    private LoginFragment start(boolean policyAccepted) throws InterruptedException {
        // Stored before the launch, because MainActivity reads the flag as it starts: false makes
        // it show the policy dialog.
        prefs.putBoolean2(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, policyAccepted);
        scenario = ActivityScenario.launch(MainActivity.class);
        idleUntil(() -> current(scenario) instanceof LoginFragment);
        return (LoginFragment) current(scenario);
    }

    private void login(LoginFragment fragment, String userId, String password) {
        fragment.getBinding().fragmentLoginUsername.setText(userId);
        fragment.getBinding().fragmentLoginPassword.setText(password);
        fragment.getBinding().fragmentLoginLoginButton.performClick();
    }

    @Test
    public void acceptingThePolicyStoresIt() throws Exception {
        start(false);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passes only once the positive button has stored true under IS_PRIVACY_POLICY_ACCEPTED.
        idleUntil(() -> prefs.getBoolean(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, false));
    }

    @Test
    public void loginWithASeededAccountReachesHome() throws Exception {
        login(start(true), "10254871", "Prova-2024!");
        idleUntil(() -> current(scenario) instanceof HomeFragment);
        // A successful login makes the logged-in account the current user in prefs.
        assertEquals("10254871", prefs.getUserId());
        Context context = ApplicationProvider.getApplicationContext();
        // The credential saved by the login is read on an executor thread, because the test thread
        // is the main thread.
        assertNotNull(Executors.newSingleThreadExecutor().submit(() -> WidgetUtils.loadCredential(context, "10254871")).get());
    }

    @Test
    public void wrongPasswordShowsTheErrorDialog() throws Exception {
        LoginFragment fragment = start(true);
        // A wrong password for an existing account, so the server rejects the login.
        login(fragment, "10254871", "sbagliata");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(fragment.getString(R.string.message_error_cannot_login_title), title.getText().toString());
        // After exactly one rejected attempt the view model's failure counter is 1.
        assertEquals(Integer.valueOf(1), fragment.getViewModel().failedLoginCount.getValue());
    }

    @Test
    public void autoLoginOverTheMobileNetworkReachesHome() throws Exception {
        // Sets the line the server reports for a mobile-network auto-login, so the user who ends
        // up logged in is this line and not the seed account.
        site.mobileLine = "10388142";
        LoginFragment fragment = start(true);
        // The auto-login button first shows a confirmation dialog, and its positive button starts
        // the login.
        fragment.getBinding().fragmentLoginAutologinButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> current(scenario) instanceof HomeFragment);
        assertEquals("10388142", prefs.getUserId());
    }

    @Test
    public void failedDebugLoginWritesTheDumpAndOffersToSendIt() throws Exception {
        LoginFragment fragment = start(true);
        fragment.getBinding().fragmentLoginUsername.setText("10254871");
        fragment.getBinding().fragmentLoginPassword.setText("sbagliata");
        fragment.getBinding().fragmentLoginLoginDebugButton.performClick();
        // The debug login writes loginDump.txt to the files dir and starts a chooser so the dump
        // can be sent; the wait ends when that intent is recorded.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
        assertTrue(new File(fragment.requireContext().getFilesDir(), "loginDump.txt").exists());
    }

    private void pick(String userId) throws InterruptedException {
        PopupWindow[] popup = new PopupWindow[1];
        // Waits until the chooser popup is showing and its list holds more than one account, so
        // both saved accounts are present; the condition also stores the popup for the lines
        // below.
        idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing()
                && ((ListView) popup[0].getContentView().findViewById(R.id.fragment_switch_login_listview)).getCount() > 1);
        // Kept so the final wait needs a new HomeFragment instance and cannot pass on the home
        // screen that was already showing.
        Fragment before = current(scenario);
        ListView list = popup[0].getContentView().findViewById(R.id.fragment_switch_login_listview);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks the row whose Credential has the requested user id; with no match nothing is
            // clicked and the wait below fails.
            if (((Credential) list.getItemAtPosition(i)).userId.equals(userId)) list.performItemClick(null, i, i);
        }
        // The switch counts as done only when prefs hold the new user and a fresh home screen is
        // showing.
        idleUntil(() -> userId.equals(prefs.getUserId()) && current(scenario) instanceof HomeFragment && current(scenario) != before);
    }

    @Test
    public void switchesBetweenTwoSavedAccounts() throws Exception {
        login(start(true), "10254871", "Prova-2024!");
        idleUntil(() -> current(scenario) instanceof HomeFragment);
        // "Add account" in the chooser opens the login screen for a second account.
        Navigator.navigate(current(scenario), R.id.nav_home_fragment);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.fragment_switch_login_add_account_button).performClick();
        idleUntil(() -> current(scenario) instanceof LoginFragment);
        login((LoginFragment) current(scenario), "10411937", "Cambio-2024!");
        // The second login makes that account current, so two credentials are now saved.
        idleUntil(() -> "10411937".equals(prefs.getUserId()) && current(scenario) instanceof HomeFragment);
        Navigator.navigate(current(scenario), R.id.nav_home_fragment);
        // Switches back to the first account and then to the second, so the switch is checked in
        // both directions.
        pick("10254871");
        Navigator.navigate(current(scenario), R.id.nav_home_fragment);
        pick("10411937");
    }
}
