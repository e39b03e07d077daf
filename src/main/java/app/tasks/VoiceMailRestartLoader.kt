package app.tasks

import com.fentario.ilias.fragments.home.VoiceMailFragment

/**
 * Same call as VoiceMailStartLoader; both run loadVoiceMails on the fragment.
 */
internal suspend fun VoiceMailRestartLoader(fragment: VoiceMailFragment) {
    VoiceMailFragment.loadVoiceMails(fragment)
}
