package app.tasks;

import android.widget.Toast;

import androidx.preference.Preference;

import com.fentario.ilias.fragments.home.SettingsFragment;

/**
 * Callback whose input type depends on caseIndex: case 0 takes a Boolean, case 1 an Integer
 * counter, and any other index a String. Every path returns the shared unit value.
 */
public final class SettingsCallback extends d9.f_2 implements c9.l_2 {
    public final int caseIndex;
    public final SettingsFragment fragment;

    public SettingsCallback(SettingsFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object obj) {
        r8.i_2 unit = r8.i_2.a;
        int index = this.caseIndex;
        SettingsFragment settingsFragment = this.fragment;
        Integer countBox;
        switch (index) {
            case 0:
                Boolean bool = (Boolean) obj;
                i6.b_2.h(bool);
                if (bool.booleanValue()) {
                    settingsFragment.showScreen(MainTab.HOME);
                }
                break;
            case 1:
                // The developer options are revealed once the counter reaches 10
                countBox = (Integer) obj;
                // Only a counter of exactly 10 takes the reveal path. Any other value goes through
                // the hint branch, and so does a null counter.
                if (countBox == null || countBox.intValue() != 0xa) {
                    i6.b_2.h(countBox);
                    // Hints start from 5. For example, at 7 the toast reads "Still 3 to show debug
                    // options...", and at 4 or below nothing is shown.
                    if (countBox.intValue() > 4) {
                        Toast.makeText(settingsFragment.V(), "Still " + (10 - countBox.intValue()) + " to show debug options...", 0x0).show();
                    }
                    break;
                }
                // A key missing from the screen yields null, so each lookup result is checked
                // before use.
                Preference findPreference = settingsFragment.h0.g.A("settings_info_developer");
                if (findPreference != null) {
                    findPreference.x(true);
                }
                Toast.makeText(settingsFragment.V(), "Debug options are at the end of the page, thank you!", 0x0).show();
                break;
            default:
                // Only the exact string "login" acts. Any other string leaves the account, general
                // and notification categories unchanged.
                if (i6.b_2.b((String) obj, "login")) {
                    Preference findPreference2 = settingsFragment.h0.g.A("settings_category_account");
                    Preference findPreference3 = settingsFragment.h0.g.A("settings_category_general");
                    Preference findPreference4 = settingsFragment.h0.g.A("settings_category_notifications");
                    if (findPreference2 != null) {
                        findPreference2.x(false);
                    }
                    if (findPreference3 != null) {
                        findPreference3.x(false);
                    }
                    if (findPreference4 != null) {
                        findPreference4.x(false);
                    }
                }
                break;
        }
        return unit;
    }
}
