/*
 * Runs HolderProgressShowJob for the holder on the main thread and suspends until it returns.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OwnerAltRefresher(holder: VoicemailViewHolder) {
    withContext(Dispatchers.Main) { HolderProgressShowJob(holder).run() }
}
