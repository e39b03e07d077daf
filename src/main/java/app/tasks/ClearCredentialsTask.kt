/*
 * Writes a new credential value for the current user into the credentials database and then closes
 * it; newValue must be a String or the cast throws.
 */
package app.tasks

import app.prefs.AppPrefs
import com.fentario.ilias.fragments.home.SettingsFragment
import util.AppHelpers

internal suspend fun SettingsFragment.updateCredentials(preferences: AppPrefs, newValue: Any?) {
        val context = requireContext()
        val userId = preferences.userId
        val value = newValue as String
        val credentialsDb = AppHelpers.buildCredentialsDatabase(context)
        credentialsDb.credentialDao().updateByUser(value, userId)
        credentialsDb.close()
    }
