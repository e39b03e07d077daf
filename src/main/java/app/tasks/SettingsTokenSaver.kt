package app.tasks

import app.billing.LogOutCoroutine
import com.fentario.ilias.fragments.home.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsTokenSaver(fragment: SettingsFragment, token: String) {
    val repository = RepositoryProvider.getCacheInstance(fragment.requireContext())
    val context = fragment.requireContext()
    // Suspends on IO until LogOutCoroutine completes, with the token passed straight through.
    withContext(Dispatchers.IO, LogOutCoroutine(repository, context, token, fragment, null, null))
}
