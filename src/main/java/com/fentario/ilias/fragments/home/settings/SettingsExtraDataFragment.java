/*
 * Settings screen whose preferences are inflated from the preferences_services_data_ceiling XML
 * resource; passing null instead of rootKey always shows the whole hierarchy.
 */
package com.fentario.ilias.fragments.home.settings;

import androidx.preference.PreferenceFragmentCompat;

public final class SettingsExtraDataFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(com.fentario.ilias.R.xml.preferences_services_data_ceiling, null);
    }
}
