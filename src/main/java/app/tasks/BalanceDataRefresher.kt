/*
 * Refreshes the balance screen in two steps, general info and then latest usage, using the
 * repository from MultiFactory2.getCacheInstance and the stored user id. It stops early when the
 * fragment has no usable context or the view model's loadingFlag is already true. With showLoading
 * set, it launches loading coroutines on the view model scope around the general-info step. Those
 * launches do not wait, so the refresh calls go ahead at once. Both refresh calls run on the
 * caller's dispatcher, because no withContext is used here.
 */
package app.tasks

import android.os.Looper
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fentario.ilias.BuildConfig as Config
import com.fentario.ilias.fragments.home.BalanceFragment
import app.billing.refreshGeneralInfo
import app.billing.refreshLatestUsage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun BalanceDataRefresher(fragment: BalanceFragment, showLoading: Boolean) {
    // Proceeds when context is non-null or isAdded is true; otherwise nothing runs.
    if (fragment.context == null && !fragment.isAdded) return
    // Only an explicit true skips the refresh; a null or false flag lets it proceed.
    if (fragment.getViewModel().loadingFlag.value == true) return
    val username = HomeSupport.getSettingsStore(fragment.requireContext()).getUserId()
    if (showLoading) {
        val scope = fragment.getViewModel().viewModelScope
        scope.launch(Dispatchers.Main, block = BalanceLoadingOnCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
    // context is checked again here, and any loading-on launch is paired with an off launch before
    // returning.
    if (fragment.context == null) {
        if (showLoading) {
            val scope = fragment.getViewModel().viewModelScope
            scope.launch(Dispatchers.Main, block = BalanceLoadingOffCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
        return
    }
    val repository = MultiFactory2.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    repository.refreshGeneralInfo(applicationContext, username, fragment)
    // Debug builds log whether refreshGeneralInfo returned on the main looper thread, which
    // depends on the caller's dispatcher.
    if (Config.DEBUG) {
        Log.d("BalanceFragment", "refreshData.refreshGeneralInfoData: ui=" + (Looper.getMainLooper().thread == Thread.currentThread()))
    }
    if (showLoading) {
        val scope = fragment.getViewModel().viewModelScope
        scope.launch(Dispatchers.Main, block = BalanceLoadingFalseCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
    // Usage refresh runs only if context is still non-null after general info.
    if (fragment.context == null) return
    val usageRepository = MultiFactory2.getCacheInstance(fragment.requireContext())
    val usageContext = fragment.requireContext()
    usageRepository.refreshLatestUsage(usageContext, username, fragment)
    if (Config.DEBUG) {
        Log.d("BalanceFragment", "refreshData.refreshLatestUsageData: ui=" + (Looper.getMainLooper().thread == Thread.currentThread()))
    }
}
