/*
 * Opens a confirmation dialog for an option switch and passes a ServicesToggleHandler, built from
 * the fragment and the logged-in user id, as the callback for the change.
 */
package app.tasks

import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.fentario.ilias.fragments.home.ServicesFragment
import model.OptionKey

class ServiceToggleChangeListener(
    private val fragment: ServicesFragment,
    private val target: SwitchPreference,
    private val title: String,
    private val summary: String,
    private val preferenceKey: OptionKey,
    private val currentLoggedUserId: String
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        fragment.showConfirmDialog(
            key = target.key,
            title = title,
            summary = summary,
            type = ServiceType.OPTION,
            option = preferenceKey,
            checked = newValue as Boolean,
            onChanged = ServicesToggleHandler(fragment, currentLoggedUserId)
        )
        // Returning true lets the switch take the new value at once; newValue must be a Boolean,
        // as a SwitchPreference supplies.
        return true
    }
}
