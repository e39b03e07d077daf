package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.tasks.MainTab;
import com.fentario.ilias.fragments.home.ServicesFragment;
import com.fentario.ilias.fragments.home.SettingsFragment;

/**
 * Back press on a preference screen's sub-screen: kind 2 brings the services back to their list, kind 3
 * the settings back to their home entries. The fragment enables it only while a sub-screen is shown.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public ScreenBackCallback(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 2) {
            ((ServicesFragment) fragment).showHomeScreen();
        } else if (kind == 3) {
            ((SettingsFragment) fragment).showScreen(MainTab.HOME);
        }
    }
}
