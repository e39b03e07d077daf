/*
 * Prepares the holder's progress for the adapter's pending position on the main thread. It then
 * makes the progress bar determinate and starts a new thread running DispatchTask, keeping that
 * thread in playbackThread.
 */
package app.tasks

import app.background.DispatchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartProgressThreadCoroutine(
    private val owner: VoicemailViewHolder,
    private val progressHolder: VoiceMailMessageAdapter,
) {
    suspend operator fun invoke() {
        val newPlayback = progressHolder.pendingPosition
        withContext(Dispatchers.Main) {
            HolderProgressSetupJob(
                owner,
                newPlayback,
            ).run()
        }
        owner.progressBar.isIndeterminate = false
        owner.playbackThread = Thread(DispatchTask(owner.adapter, 10, owner)).apply {
            start()
        }
    }
}
