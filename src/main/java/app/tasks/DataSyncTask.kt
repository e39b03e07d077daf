package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller until syncData has run on the main thread.
 */
private suspend fun VoicemailViewHolder.DataSyncTask() {
        withContext(Dispatchers.Main) { 
            syncData() 
        }
    }
