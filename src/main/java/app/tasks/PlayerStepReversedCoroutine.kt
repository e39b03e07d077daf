/*
 * Stops the holder's playback first, then resets its progress.
 */
package app.tasks

class PlayerStepReversedCoroutine(
    private val owner: VoicemailViewHolder,
) {
    suspend operator fun invoke() {
        owner.stopPlayback()
        owner.resetProgress()
    }
}
