/*
 * A single callback class whose caseIndex picks one of three reactions to values from the settings
 * screen: navigating home, counting taps toward the developer options, or hiding account-related
 * categories. It can be called as a Kotlin Function1 or registered as a LiveData Observer.
 * onChanged forwards to invoke, so both paths share one switch. The runtime type of the value must
 * match the case: Boolean for 0, Integer for 1, String for any other index.
 */
package app.tasks;

import android.widget.Toast;

import androidx.preference.Preference;

import com.fentario.ilias.fragments.home.SettingsFragment;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsCallback extends Lambda<Object> implements Function1<Object, Object>, Observer<Object> {
    /**
     * 0 and 1 select their own cases; every other value falls to the default case.
     */
    public final int caseIndex;
    public final SettingsFragment fragment;

    public SettingsCallback(SettingsFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        SettingsFragment settingsFragment = this.fragment;
        Integer countBox;
        switch (index) {
            // A null Boolean fails checkNotNull. Only true navigates; false does nothing.
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    settingsFragment.showScreen(MainTab.HOME);
                }
                break;
            case 1:
                // The developer options are revealed once the counter reaches 10
                countBox = (Integer) obj;
                // Example: a count of 7 shows "Still 3 to show debug options...", while counts up
                // to 4 show nothing. A null count fails checkNotNull.
                if (countBox == null || countBox.intValue() != 0xa) {
                    Intrinsics.checkNotNull(countBox);
                    if (countBox.intValue() > 4) {
                        Toast.makeText(settingsFragment.requireContext(), "Still " + (10 - countBox.intValue()) + " to show debug options...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // At exactly 10 the developer entry becomes visible. The search starts from the
                // root screen, so the entry is found inside nested categories too.
                Preference findPreference = settingsFragment.getPreferenceScreen().findPreference("settings_info_developer");
                if (findPreference != null) {
                    findPreference.setVisible(true);
                }
                Toast.makeText(settingsFragment.requireContext(), "Debug options are at the end of the page, thank you!", Toast.LENGTH_SHORT).show();
                break;
            default:
                // areEqual accepts null, so a null value matches nothing. Only "login" hides the
                // account, general and notifications categories, and this code never shows them
                // again.
                if (Intrinsics.areEqual((String) obj, "login")) {
                    Preference findPreference2 = settingsFragment.getPreferenceScreen().findPreference("settings_category_account");
                    Preference findPreference3 = settingsFragment.getPreferenceScreen().findPreference("settings_category_general");
                    Preference findPreference4 = settingsFragment.getPreferenceScreen().findPreference("settings_category_notifications");
                    if (findPreference2 != null) {
                        findPreference2.setVisible(false);
                    }
                    if (findPreference3 != null) {
                        findPreference3.setVisible(false);
                    }
                    if (findPreference4 != null) {
                        findPreference4.setVisible(false);
                    }
                }
                break;
        }
        return unit;
    }

    /** As an observer of the settings view model's LiveData. */
    @Override
    public final void onChanged(Object value) {
        // Observed values pass straight to invoke, so they must have the type the case expects.
        invoke(value);
    }
}
