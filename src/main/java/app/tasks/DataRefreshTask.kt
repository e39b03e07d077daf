package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the main thread for clearData and suspends until it returns.
 */
private suspend fun VoicemailViewHolder.DataRefreshTask() {
        withContext(Dispatchers.Main) {
            clearData()
        }
    }
