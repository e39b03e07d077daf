package app.tasks

class VoiceMailStopJob(
    private val adapter: VoiceMailMessageAdapter,
    private val viewHolder: VoicemailViewHolder
) {
    suspend fun run() {
        // The selection is cleared first, so any rebind of this row shows it unselected.
        adapter.selectedPosition = null
        viewHolder.stopPlayback()
        viewHolder.resetProgress()
        // Reset the shared player if it is still marked as playing
        val state = HomeSupport.getVoicemailPlayer(adapter.context)
        if (state.prepared) {
            state.mediaPlayer?.reset()
            state.prepared = false
        }
    }
}
