package listeners;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import app.debug.DebugUtils;

/**
 * Settings switches applied at once: kind 1 the app theme (the list's values are the night modes of
 * AppCompatDelegate), kind 2 debug logging. The preference stores the new value itself.
 */
public final class SwitchChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public SwitchChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind == 1) {
            AppCompatDelegate.setDefaultNightMode(Integer.parseInt((String) newValue));
        } else {
            DebugUtils.debugLogging = (Boolean) newValue;
        }
        return true;
    }
}
