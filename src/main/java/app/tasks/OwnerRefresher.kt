/*
 * Calls resetProgress on the holder directly, on the caller's dispatcher with no thread switch.
 */
package app.tasks

internal suspend fun OwnerRefresher(holder: VoicemailViewHolder) {
    holder.resetProgress()
}
