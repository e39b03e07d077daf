/*
 * Launches MainActivity under Robolectric and checks what the start does on a first launch and on
 * a later one. The first test starts with empty preferences and idles the main looper once. It
 * then reads the raw SharedPreferences behind the settings store for the start counters and
 * install data, and checks that the current destination is login. The second test starts a local
 * AccountSite, logs in through LoginFragment's form, closes the activity and launches it again. It
 * expects home with no toast, and it stops the site in a finally so the server ends even when an
 * assertion fails.
 */
package com.fentario.ilias.fragments.others;

import static com.fentario.ilias.TestSupport.idleUntil;
import static com.fentario.ilias.TestSupport.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.navigation.Navigation;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.fentario.ilias.R;
import com.fentario.ilias.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import accountsite.AccountSite;
import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fentario.ilias.fragments.LoginFragment;
import com.fentario.ilias.fragments.home.HomeFragment;

import java.util.function.BooleanSupplier;

/** The splash job, through SplashFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    @Test
    public void firstStartCountsAndStoresTheInstallThenSendsANewUserToLogin() {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            // One idle runs every task posted so far, and the assertions below need the start to
            // have finished within it.
            shadowOf(Looper.getMainLooper()).idle();
            SharedPreferences prefs = HomeSupport.getSettingsStore(ApplicationProvider.getApplicationContext()).prefs;
            // The defaults passed here (0, true, 0, null) differ from any value the start writes,
            // so each assertion fails if its key was never written.
            assertEquals(1L, prefs.getLong("NUMBER_OF_APP_STARTS", 0));
            assertFalse(prefs.getBoolean("IS_FIRST_TIME_LAUNCH", true));
            assertTrue(prefs.getLong("FIRST_INSTALLED_DATE", 0) > 0);
            assertEquals(107, prefs.getInt("FIRST_INSTALLED_VERSION_CODE", 0));
            assertEquals("2.1.2", prefs.getString("FIRST_INSTALLED_VERSION_NAME", null));
            // With no saved account, the nav controller's current destination is the login
            // fragment.
            scenario.onActivity(activity -> assertEquals(R.id.nav_login_fragment,
                    Navigation.findNavController(activity, R.id.fragmentContainer).getCurrentDestination().getId()));
        }
    }

    @Test
    public void aLaterStartLogsInWithTheSavedAccount() throws Exception {
        // Started first so that its free port can go into API_URL before the activity reads it.
        AccountSite site = AccountSite.start();
        AppPrefs prefs = HomeSupport.getSettingsStore(ApplicationProvider.getApplicationContext());
        prefs.putString2(PrefKey.API_URL, site.baseUrl());
        prefs.putBoolean2(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, true);
        try {
            ActivityScenario<MainActivity> first = ActivityScenario.launch(MainActivity.class);
            idleUntil(() -> current(first) instanceof LoginFragment);
            LoginFragment login = (LoginFragment) current(first);
            // These credentials must match a seeded account of the site, or login stays on
            // LoginFragment and the wait for home does not succeed.
            login.getBinding().fragmentLoginUsername.setText("10254871");
            login.getBinding().fragmentLoginPassword.setText("Prova-2024!");
            login.getBinding().fragmentLoginLoginButton.performClick();
            idleUntil(() -> current(first) instanceof HomeFragment);
            first.close();
            // Clears the toasts from the first launch, so the count below covers only the second.
            ShadowToast.reset();
            ActivityScenario<MainActivity> second = ActivityScenario.launch(MainActivity.class);
            idleUntil(() -> current(second) instanceof HomeFragment);
            // Extra idles after home appears let work that the start posts later run before the
            // toast count is read.
            for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idle();
            // The start task found the saved account: none of its cannot-login toasts.
            assertEquals(0, ShadowToast.shownToastCount());
            second.close();
        } finally {
            site.stop();
        }
    }


}
