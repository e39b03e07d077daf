/*
 * Routes a switch change to a confirmation dialog on the services fragment, passing the switch
 * key, title, summary and new checked state. The integer kind picks both the service type and
 * which typed parameter receives preferenceKey. The enum class of that key must therefore match
 * the kind, or the cast throws ClassCastException.
 */
package app.tasks

import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.fentario.ilias.fragments.home.ServicesFragment
import model.OptionDataCeilingKey
import model.OptionKey
import model.OptionPayNumbersKey
import model.OptionKey2
import model.ServiceKey

class ServiceOptionChangeListener(
    private val fragment: ServicesFragment,
    private val target: SwitchPreference,
    private val title: String,
    private val summary: String,
    private val preferenceKey: Enum<*>,
    private val kind: Int
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // kind selects which option key type preferenceKey holds
        when (kind) {
            // newValue is cast to Boolean in every branch, which holds for the value a
            // SwitchPreference passes.
            0 -> fragment.showConfirmDialog(
                key = target.key,
                title = title,
                summary = summary,
                type = ServiceType.OPTION_DATA_CEILING,
                dataCeilingOption = preferenceKey as OptionDataCeilingKey,
                checked = newValue as Boolean
            )
            1 -> fragment.showConfirmDialog(
                key = target.key,
                title = title,
                summary = summary,
                type = ServiceType.OPTION_SEA_ROAMING,
                seaRoamingOption = preferenceKey as OptionKey2,
                checked = newValue as Boolean
            )
            2 -> fragment.showConfirmDialog(
                key = target.key,
                title = title,
                summary = summary,
                type = ServiceType.OPTION,
                option = preferenceKey as OptionKey,
                checked = newValue as Boolean
            )
            3 -> fragment.showConfirmDialog(
                key = target.key,
                title = title,
                summary = summary,
                type = ServiceType.SERVICE,
                service = preferenceKey as ServiceKey,
                checked = newValue as Boolean
            )
            else -> fragment.showConfirmDialog(
                key = target.key,
                title = title,
                summary = summary,
                type = ServiceType.OPTION_PAY_NUMBERS,
                payNumbersOption = preferenceKey as OptionPayNumbersKey,
                checked = newValue as Boolean
            )
        }
        // Returning true lets the preference take the new value at once, without waiting for the
        // user to answer the dialog.
        return true
    }
}
