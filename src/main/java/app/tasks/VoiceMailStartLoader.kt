/*
 * Passes this coroutine's continuation to VoiceMailFragment.loadVoiceMails, and suspends only if
 * that call returns COROUTINE_SUSPENDED.
 */
package app.tasks

import com.fentario.ilias.fragments.home.VoiceMailFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun VoiceMailStartLoader(fragment: VoiceMailFragment) {
    suspendCoroutineUninterceptedOrReturn<Unit> { VoiceMailFragment.loadVoiceMails(fragment, it) }
}
