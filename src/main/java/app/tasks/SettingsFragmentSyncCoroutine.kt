/*
 * Brings notification registration in line with a settings toggle.
 */
package app.tasks

import app.handlers.NotificationsHandler
import com.fentario.ilias.fragments.home.SettingsFragment

internal suspend fun syncSettingsFragment(enabled: Boolean?, fragment: SettingsFragment) {
    // A null toggle counts as off, so both false and null unregister.
    if (enabled == true) {
        NotificationsHandler.register(fragment.requireContext())
    } else {
        NotificationsHandler.unregister(fragment.requireContext())
    }
}
