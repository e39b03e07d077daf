/*
 * Calls the repository's logOut with the given token on the IO dispatcher and suspends until it
 * returns. requireContext throws if the fragment is detached.
 */
package app.tasks

import app.billing.logOut
import com.fentario.ilias.fragments.home.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsTokenSaver(fragment: SettingsFragment, token: String) {
    val repository = MultiFactory2.getCacheInstance(fragment.requireContext())
    val context = fragment.requireContext()
    withContext(Dispatchers.IO) { repository.logOut(context, token, fragment, null) }
}
