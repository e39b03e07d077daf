/*
 * Pushes each configurator preference change into the fragment's view model, with the listener's
 * kind picking which field. Returning true lets the preference keep the new value.
 */
package app.widget.configurator;

import androidx.preference.Preference;

import app.widget2.DataType;
import app.widget2.ThemeMode;

/**
 * Copies a changed configurator preference into the shared view model. kind 0: transparency, 1:
 * background ("light" / "dark"), 2: data type ("local" / "abroad"), 3: account id.
 */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final ConfiguratorPreferencesFragment fragment;
    public final int kind;

    public PreferenceChangeListener(ConfiguratorPreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        HomeFragmentViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0:
                viewModel.transparency.setValue((Integer) newValue);
                break;
            case 1:
                // Any value other than "dark", null included, selects LIGHT.
                viewModel.background.setValue("dark".equals(newValue) ? ThemeMode.DARK : ThemeMode.LIGHT);
                break;
            case 2:
                // Likewise, anything but "abroad" means LOCAL.
                viewModel.dataType.setValue("abroad".equals(newValue) ? DataType.FOREIGN : DataType.LOCAL);
                break;
            // Kind 3 and any other number end up here and set the account id.
            default:
                viewModel.widgetUserId.setValue((String) newValue);
                break;
        }
        return true;
    }
}
