package app.tasks

import android.os.Looper
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.config.Config
import com.fentario.ilias.fragments.home.BalanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun BalanceDataRefresher(fragment: BalanceFragment, showLoading: Boolean) {
    // Proceeds when n() is non-null or y() is true; otherwise nothing runs.
    if (fragment.n() == null && !fragment.y()) return
    // Skips when loading is already true; a null or false value lets it run.
    if (fragment.getViewModel().getLoading().getValue() == true) return
    val username = UsageCalculator.getSettingsStore(fragment.requireContext()).getUsername()
    if (showLoading) {
        val scope = fragment.getViewModel().viewModelScope
        scope.launch(Dispatchers.Main, block = BalanceLoadingOnCoroutine(fragment, null))
    }
    // n() is checked again here, and any loading-on launch is paired with an off launch before
    // returning.
    if (fragment.n() == null) {
        if (showLoading) {
            val scope = fragment.getViewModel().viewModelScope
            scope.launch(Dispatchers.Main, block = BalanceLoadingOffCoroutine(fragment, null))
        }
        return
    }
    val repository = RepositoryProvider.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    // No withContext is used, so this runs in the caller's context; the debug log records whether
    // that is the main thread.
    repository.refreshGeneralInfoData(applicationContext, username, fragment)
    if (Config.DEBUG) {
        Log.d("BalanceFragment", "refreshData.refreshGeneralInfoData: ui=" + (Looper.getMainLooper().thread == Thread.currentThread()))
    }
    if (showLoading) {
        val scope = fragment.getViewModel().viewModelScope
        scope.launch(Dispatchers.Main, block = BalanceLoadingFalseCoroutine(fragment, null))
    }
    // Usage refresh runs only if n() is still non-null after general info.
    if (fragment.n() == null) return
    val usageRepository = RepositoryProvider.getCacheInstance(fragment.requireContext())
    val usageContext = fragment.requireContext()
    usageRepository.refreshLatestUsageData(usageContext, username)
    if (Config.DEBUG) {
        Log.d("BalanceFragment", "refreshData.refreshLatestUsageData: ui=" + (Looper.getMainLooper().thread == Thread.currentThread()))
    }
}
