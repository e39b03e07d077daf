package app.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.RefreshOptionsAndServicesContinuation
import app.config.Config
import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ServicesRootRefresher(fragment: ServicesFragment) {
    if (Config.DEBUG) {
        Log.d("ServicesFragment", "refreshDataRoot: called")
    }
    // Returns before ServicesLoadingOn is launched, so a null n() starts nothing.
    if (fragment.n() == null) return
    val username = UsageCalculator.getSettingsStore(fragment.requireContext()).getUsername()
    val viewModelScope = fragment.viewModel.viewModelScope
    // This is launched and not awaited, so it runs on Main alongside the IO refresh below.
    viewModelScope.launch(Dispatchers.Main, block = ServicesLoadingOn(fragment, null))
    val repository = RepositoryProvider.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    val result = withContext(
        Dispatchers.IO,
        RefreshOptionsAndServicesContinuation(repository, applicationContext, username, fragment, null)
    )
    // ServicesLoadingOffError gets the IO result and is launched, so the caller does not wait for
    // it.
    viewModelScope.launch(Dispatchers.Main, block = ServicesLoadingOffError(fragment, result, null))
}
