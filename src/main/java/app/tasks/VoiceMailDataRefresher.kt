package app.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.RefreshVoiceMailMessagesCoroutine
import app.config.Config
import com.fentario.ilias.fragments.home.VoiceMailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun VoiceMailDataRefresher(fragment: VoiceMailFragment) {
    // The username is read before n() is checked, so requireContext() must succeed even when the
    // refresh is skipped.
    val username = UsageCalculator.getSettingsStore(fragment.requireContext()).getUsername()
    if (Config.DEBUG) {
        Log.d("VoiceMailFragment", "refreshData: called")
    }
    val viewModelScope = fragment.getVoiceMailViewModel().viewModelScope
    // Unlike the services refreshers, this launch happens before the n() check.
    viewModelScope.launch(Dispatchers.Main, block = VoiceMailLoadingOnCoroutine(fragment, null))
    if (Config.DEBUG) {
        Log.d("VoiceMailFragment", "refreshData: thread: started")
    }
    if (fragment.n() == null) return
    val repository = RepositoryProvider.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    val result = withContext(
        Dispatchers.IO,
        RefreshVoiceMailMessagesCoroutine(repository, applicationContext, username, fragment, null)
    )
    // The log reads result.errorCause with ?., so a null cause logs as "null".
    if (Config.DEBUG) {
        Log.d("VoiceMailFragment", "refreshData: thread: done, result.ok=" + result.ok + ", result.errorCause=" + result.errorCause?.name)
    }
    // Launched after the IO refresh returns; result is not passed to it.
    viewModelScope.launch(Dispatchers.Main, block = VoiceMailLoadingOffCoroutine(fragment, null))
}
