/*
 * On the main thread, sets up the row's progress display, using as the bar maximum the adapter's
 * pendingPosition, which is read before the switch.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceMailRefreshJob(
    private val viewHolder: VoicemailViewHolder,
    private val adapter: VoiceMailMessageAdapter
) {
    suspend fun run() {
        val position = adapter.pendingPosition
        withContext(Dispatchers.Main) {
            HolderProgressSetupJob(viewHolder, position).run()
        }
    }
}
