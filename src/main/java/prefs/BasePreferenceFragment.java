package prefs;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/** A PreferenceFragmentCompat whose screens load their XML by root key first. */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences(rootKey);
    }

    /** Loads xmlRes rooted at the PreferenceScreen with the given key (null: the whole file). */
    public final void setPreferencesFromResource(String rootKey, int xmlRes) {
        setPreferencesFromResource(xmlRes, rootKey);
    }
}
