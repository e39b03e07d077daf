/*
 * Resets the holder's playback progress first, then stops its playback.
 */
package app.tasks

class PlayerStepCoroutine(
    private val owner: VoicemailViewHolder,
) {
    suspend operator fun invoke() {
        owner.resetProgress()
        owner.stopPlayback()
    }
}
