package com.fentario.ilias.fragments.others;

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

import app.tasks.HomeSupport;

/** The splash job, through SplashFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    @Test
    public void firstStartCountsAndStoresTheInstallThenSendsANewUserToLogin() {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            shadowOf(Looper.getMainLooper()).idle();
            SharedPreferences prefs = HomeSupport.getSettingsStore(ApplicationProvider.getApplicationContext()).prefs;
            assertEquals(1L, prefs.getLong("NUMBER_OF_APP_STARTS", 0));
            assertFalse(prefs.getBoolean("IS_FIRST_TIME_LAUNCH", true));
            assertTrue(prefs.getLong("FIRST_INSTALLED_DATE", 0) > 0);
            assertEquals(107, prefs.getInt("FIRST_INSTALLED_VERSION_CODE", 0));
            assertEquals("2.1.2", prefs.getString("FIRST_INSTALLED_VERSION_NAME", null));
            scenario.onActivity(activity -> assertEquals(R.id.nav_login_fragment,
                    Navigation.findNavController(activity, R.id.fragmentContainer).getCurrentDestination().getId()));
        }
    }
}
