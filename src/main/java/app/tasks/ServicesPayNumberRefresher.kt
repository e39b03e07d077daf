/*
 * Refreshes the pay numbers for the services screen. After the context check it reads the user id
 * and launches ServicesLoadingOnCoroutine on the view model scope. It then calls refreshPayNumbers
 * on the IO dispatcher, waits for its result and passes that result to ServicesFinishCoroutine on
 * Main.
 */
package app.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.refreshPayNumbers
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ServicesPayNumberRefresher(fragment: ServicesFragment) {
    if (BuildConfig.DEBUG) {
        Log.d("ServicesFragment", "refreshDataPayNumber: called")
    }
    // Returns before ServicesLoadingOnCoroutine is launched, so a null context starts nothing.
    if (fragment.context == null) return
    val username = HomeSupport.getSettingsStore(fragment.requireContext()).getUserId()
    val viewModelScope = fragment.viewModel.viewModelScope
    viewModelScope.launch(Dispatchers.Main, block = ServicesLoadingOnCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    val repository = MultiFactory2.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    val result = withContext(
        Dispatchers.IO,
        { refreshPayNumbers(repository, applicationContext, username, fragment) }
    )
    // launch does not wait for its block, so this function can return before
    // ServicesFinishCoroutine has run.
    viewModelScope.launch(Dispatchers.Main, block = ServicesFinishCoroutine(fragment, result, null) as suspend CoroutineScope.() -> Unit)
}
