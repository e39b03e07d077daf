/*
 * Refreshes the option ceiling for the services screen. After the context check it reads the user
 * id and launches SetFlagCoroutine on the view model scope. It then runs refreshOptionCeiling on
 * the IO dispatcher and suspends until that returns. The result is handed to
 * ServicesErrorCoroutine, which is launched on Main.
 */
package app.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.refreshOptionCeiling
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ServicesCeilingRefresher(fragment: ServicesFragment) {
    if (BuildConfig.DEBUG) {
        Log.d("ServicesFragment", "refreshDataDataCeiling: called")
    }
    // Returns before SetFlagCoroutine is launched, so a null context starts nothing.
    if (fragment.context == null) return
    val username = HomeSupport.getSettingsStore(fragment.requireContext()).getUserId()
    val viewModelScope = fragment.viewModel.viewModelScope
    viewModelScope.launch(Dispatchers.Main, block = SetFlagCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    val repository = MultiFactory2.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    // withContext suspends this coroutine rather than blocking a thread, and returns the refresh
    // result once the IO work finishes.
    val result = withContext(
        Dispatchers.IO,
        { repository.refreshOptionCeiling(applicationContext, username, fragment) }
    )
    viewModelScope.launch(Dispatchers.Main, block = ServicesErrorCoroutine(fragment, result, null) as suspend CoroutineScope.() -> Unit)
}
