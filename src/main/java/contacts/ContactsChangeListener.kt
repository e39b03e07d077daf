package contacts

import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import app.prefs.PrefKey
import app.tasks.ContactsPermissionCoroutine
import app.tasks.HomeSupport
import com.fentario.ilias.fragments.home.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The contacts-names switch: on asks for the contacts permission (the permission's answer stores the
 * setting), off stops showing contact names at once.
 */
class ContactsChangeListener(private val fragment: SettingsFragment) : Preference.OnPreferenceChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (newValue == true) {
            fragment.viewModel.viewModelScope.launch(Dispatchers.IO, block = ContactsPermissionCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        } else {
            HomeSupport.getSettingsStore(fragment.requireContext()).putBoolean2(PrefKey.SHOW_CONTACTS, false)
        }
        return true
    }
}
