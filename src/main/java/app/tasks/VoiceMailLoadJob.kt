/*
 * Loads voicemails for the fragment by passing the raw continuation to
 * VoiceMailFragment.loadVoiceMails, which either resumes it later or returns directly.
 */
package app.tasks

import com.fentario.ilias.fragments.home.VoiceMailFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class VoiceMailLoadJob(private val voiceMailFragment: VoiceMailFragment) {
    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Unit> { VoiceMailFragment.loadVoiceMails(voiceMailFragment, it) }
    }
}
