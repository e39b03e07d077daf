/*
 * Switches to the main thread and invokes MediaProgressCoroutine, built from the view holder and
 * its adapter, inside that coroutine scope.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class HolderLoadJob(private val viewHolder: VoicemailViewHolder) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            (MediaProgressCoroutine(viewHolder, viewHolder.adapter, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
