package app.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.OptionCeilingRefresher
import app.config.Config
import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ServicesCeilingRefresher(fragment: ServicesFragment) {
    if (Config.DEBUG) {
        Log.d("ServicesFragment", "refreshDataDataCeiling: called")
    }
    // Returns before SetFlagCoroutine is launched, so a null n() starts nothing.
    if (fragment.n() == null) return
    val username = UsageCalculator.getSettingsStore(fragment.requireContext()).getUsername()
    val viewModelScope = fragment.viewModel.viewModelScope
    // This is launched and not awaited, so it is queued on Main while the IO refresh below starts.
    viewModelScope.launch(Dispatchers.Main, block = SetFlagCoroutine(fragment, null))
    val repository = RepositoryProvider.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    val result = withContext(
        Dispatchers.IO,
        OptionCeilingRefresher(repository, applicationContext, username, fragment, null)
    )
    // The IO result reaches Main only after OptionCeilingRefresher returns.
    viewModelScope.launch(Dispatchers.Main, block = ServicesErrorCoroutine(fragment, result, null))
}
