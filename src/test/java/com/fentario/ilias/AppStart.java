/*
 * Goes through a first launch from start to finish and saves a PNG of each screen to
 * target/screenshots. It starts the AccountSite server, points API_URL at it and launches
 * MainActivity. It captures the login screen, accepts the privacy dialog and logs in with the seed
 * account. Once HomeFragment shows it captures home, then selects each bottom-navigation tab in
 * turn and captures it. The helpers current and screenshot reach the activity through the scenario
 * field, which is set before either is called. The local idleUntil gives up after 500 rounds
 * without asserting.
 */
package com.fentario.ilias;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.fentario.ilias.activities.MainActivity;
import com.fentario.ilias.fragments.LoginFragment;
import com.fentario.ilias.fragments.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import accountsite.AccountSite;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;

/**
 * The start: the stand-in account site, then MainActivity as a new user would see it. It accepts the
 * privacy policy, logs in with a seed account and writes each screen and tab to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Holds the launched scenario so the helpers can run code on its activity; the
     * try-with-resources block closes it.
     */
    private ActivityScenario<MainActivity> scenario;

    @Test
    public void start() throws Exception {
        // The server must be running and API_URL set before MainActivity starts, since the launch
        // begins talking to the API.
        AccountSite site = AccountSite.start();
        HomeSupport.getSettingsStore(ApplicationProvider.getApplicationContext()).putString2(PrefKey.API_URL, site.baseUrl());
        try (ActivityScenario<MainActivity> launched = ActivityScenario.launch(MainActivity.class)) {
            scenario = launched;
            idleUntil(() -> current() instanceof LoginFragment);
            screenshot("1-login");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            LoginFragment login = (LoginFragment) current();
            login.getBinding().fragmentLoginUsername.setText("10254871");
            login.getBinding().fragmentLoginPassword.setText("Prova-2024!");
            login.getBinding().fragmentLoginLoginButton.performClick();
            idleUntil(() -> current() instanceof HomeFragment);
            // Nothing marks the end of home's loading, so 100 fixed rounds of idle, at least a
            // second, give the data time to arrive before the capture.
            for (int i = 0; i < 100; i++) idle();
            screenshot("2-home");
            int[] tabs = {R.id.menu_home_services, R.id.menu_home_voicemail, R.id.menu_home_profile};
            for (int t = 0; t < tabs.length; t++) {
                int tab = tabs[t];
                // Selecting a tab through the BottomNavigationView on the activity's thread
                // switches the screen the way a tap would.
                scenario.onActivity(a -> ((BottomNavigationView) a.findViewById(R.id.fragment_home_bottom_navigation)).setSelectedItemId(tab));
                for (int i = 0; i < 100; i++) idle();
                // Numbering starts at 3 after 1-login and 2-home, so the services tab is saved as
                // "3-services".
                screenshot((t + 3) + "-" + name(tab));
            }
        } finally {
            site.stop();
        }
    }

    private String name(int id) {
        // Strips the common prefix from the resource name, so menu_home_voicemail gives
        // "voicemail".
        return ApplicationProvider.getApplicationContext().getResources().getResourceEntryName(id).replace("menu_home_", "");
    }

    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idle with a 10 ms sleep each, about 5 s; unlike
        // TestSupport.idleUntil it returns without asserting.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle();
    }

    private Fragment current() {
        Fragment[] shown = new Fragment[1];
        // The primary navigation fragment of the nav host's child manager is the destination on
        // screen; the one-slot array carries it out of the lambda.
        scenario.onActivity(a -> shown[0] = ((NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).getChildFragmentManager().getPrimaryNavigationFragment());
        return shown[0];
    }

    private void screenshot(String name) {
        scenario.onActivity(activity -> {
            View view = activity.getWindow().getDecorView();
            // With w360dp-h640dp at xhdpi (a density factor of 2) the bitmap is 720 by 1280
            // pixels; NATIVE graphics mode is what lets draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            // The path is relative to the working directory of the test run, and mkdirs does
            // nothing when the folder already exists.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // The lambda cannot throw a checked exception, so the IOException is rethrown
                // unchecked and fails the test.
                throw new RuntimeException(e);
            }
        });
    }
}
