package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HolderLoadJob(private val viewHolder: VoicemailViewHolder) {
    suspend fun run() {
        // The holder's progressState is read and applied on the main thread.
        withContext(Dispatchers.Main) {
            HolderPlaybackUpdateJob(viewHolder, viewHolder.progressState).run()
        }
    }
}
