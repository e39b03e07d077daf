/*
 * Refreshes the voicemail messages for the stored user. It launches VoiceMailLoadingOnCoroutine,
 * checks the context, fetches messages through refreshVoiceMailMessages on the IO dispatcher, and
 * then launches VoiceMailLoadingOffCoroutine on Main. The fetch result is used only by the debug
 * log; neither success nor errorType is passed to the loading-off coroutine.
 */
package app.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.refreshVoiceMailMessages
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.VoiceMailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun VoiceMailDataRefresher(fragment: VoiceMailFragment) {
    // The username is read before context is checked, so requireContext() must succeed even when
    // the refresh is skipped.
    val username = HomeSupport.getSettingsStore(fragment.requireContext()).getUserId()
    if (BuildConfig.DEBUG) {
        Log.d("VoiceMailFragment", "refreshData: called")
    }
    val viewModelScope = fragment.getVoiceMailViewModel().viewModelScope
    // Unlike the services refreshers, this launch happens before the context check.
    viewModelScope.launch(Dispatchers.Main, block = VoiceMailLoadingOnCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    if (BuildConfig.DEBUG) {
        Log.d("VoiceMailFragment", "refreshData: thread: started")
    }
    if (fragment.context == null) return
    val repository = MultiFactory2.getCacheInstance(fragment.requireContext())
    val applicationContext = fragment.requireContext()
    // The repository and context are captured beforehand, so the IO block works only with those
    // values and the user id.
    val result = withContext(
        Dispatchers.IO,
        { refreshVoiceMailMessages(repository, applicationContext, username, fragment) }
    )
    if (BuildConfig.DEBUG) {
        // errorType is read with a safe call, so a missing cause is logged as null.
        Log.d("VoiceMailFragment", "refreshData: thread: done, result.ok=" + result.success + ", result.errorCause=" + result.errorType?.name)
    }
    viewModelScope.launch(Dispatchers.Main, block = VoiceMailLoadingOffCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
}
