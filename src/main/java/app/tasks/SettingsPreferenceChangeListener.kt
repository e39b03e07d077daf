/*
 * Handles changes to several settings with one listener class, where the index given at
 * construction picks the behaviour. Index 0 updates credentials, 1 sets the widget refresh rate, 2
 * toggles Material You and relaunches the app, and any other value toggles renewal notifications.
 * Returning true lets the preference framework save the new value, while returning false rejects
 * it. Background work runs on the IO dispatcher in the fragment's view lifecycle scope, so it is
 * cancelled when the fragment's view is destroyed.
 */
package app.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import app.prefs.AppPrefs
import app.prefs.PrefKey
import app.widget.WidgetAlarm
import com.fentario.ilias.fragments.home.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsPreferenceChangeListener(
    private val fragment: SettingsFragment,
    private val preferencesManager: AppPrefs,
    private val index: Int
) : Preference.OnPreferenceChangeListener {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(preferencesManager: AppPrefs, fragment: SettingsFragment, index: Int) :
        this(fragment, preferencesManager, index)

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (index) {
            0 -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updateCredentials(preferencesManager, newValue)
                }
                // Returns true at once, so the value is saved before the background credentials
                // update has finished.
                return true
            }

            1 -> {
                // The value arrives as a string, so "30" becomes 30. A non-numeric string makes
                // parseInt throw.
                val rate = Integer.parseInt(newValue as String)
                preferencesManager.putInt2(PrefKey.WIDGET_REFRESH_RATE, rate)
                if (fragment.context != null) {
                    WidgetAlarm.enable(fragment.requireContext(), true)
                }
                return true
            }

            2 -> {
                val enabled = newValue as Boolean
                preferencesManager.putBoolean2(PrefKey.MATERIAL_YOU, enabled)
                // Restart the app so the new theme is applied
                val intent = fragment.requireContext().packageManager
                    .getLaunchIntentForPackage(fragment.requireContext().packageName)
                intent!!.addFlags(67108864)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
                return true
            }

            else -> {
                if (fragment.context == null) {
                    Log.e(
                        "SettingsFragment",
                        "settings_notifications_renewals.setOnPreferenceChangeListener: context is null"
                    )
                    return false
                }
                val enabled = newValue as Boolean
                preferencesManager.putBoolean2(PrefKey.NOTIFICATIONS_RENEWAL, enabled)
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    syncSettingsFragment(enabled, fragment)
                }
                return true
            }
        }
    }
}
