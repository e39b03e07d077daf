/*
 * Runs the holder's clearData on the main dispatcher and suspends the caller until it finishes.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DataRefreshTask(holder: VoicemailViewHolder) = with(holder) {
        withContext(Dispatchers.Main) {
            clearData()
        }
    }
