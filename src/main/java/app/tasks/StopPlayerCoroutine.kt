/*
 * Stops playback, resets progress and clears the adapter's selection. It then releases the shared
 * voicemail player and, if that player is still marked prepared, resets its MediaPlayer and clears
 * the flag.
 */
package app.tasks

class StopPlayerCoroutine(
    private val owner: VoicemailViewHolder,
    private val playerHolder: VoiceMailMessageAdapter,
) {
    suspend operator fun invoke() {
        owner.stopPlayback()
        owner.resetProgress()
        playerHolder.selectedPosition = null
        HomeSupport.getVoicemailPlayer(playerHolder.context).release()
        HomeSupport.getVoicemailPlayer(playerHolder.context).apply {
            if (prepared) {
                mediaPlayer?.reset()
                prepared = false
            }
        }
    }
}
