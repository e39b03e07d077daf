/*
 * Runs the holder's syncData on the main dispatcher and suspends the caller until it returns.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DataSyncTask(holder: VoicemailViewHolder) = with(holder) {
        withContext(Dispatchers.Main) { 
            syncData() 
        }
    }
