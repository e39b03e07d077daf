package app.tasks

import com.fentario.ilias.fragments.home.VoiceMailFragment

/**
 * Delegates directly to loadVoiceMails; same body as VoiceMailRestartLoader.
 */
internal suspend fun VoiceMailStartLoader(fragment: VoiceMailFragment) {
    VoiceMailFragment.loadVoiceMails(fragment)
}
