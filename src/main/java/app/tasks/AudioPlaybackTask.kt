package app.tasks

import android.media.MediaPlayer
import android.net.Uri
import app.background.DispatchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Loads the audio off the main thread, prepares the shared player with it, and starts playback
 * only if this row is still the selected one.
 */
private suspend fun VoiceMailMessageAdapter.audioPlaybackTask(
        fileName: String, fragment: VoicemailViewHolder, holder: PlaybackTarget?, listener: MediaPlayer.OnCompletionListener?
    ) {
    val repository = RepositoryProvider.repository(context)
    val response = withContext(Dispatchers.IO) { 
        repository.loadAudio(context, messageId, fileName, null) 
    }
    MainScope().launch(Dispatchers.Main) { fragment.showLoading() }
    var shouldPlay = true
    if (response.success) {
        // A successful response without a path ends quietly, without playback or cleanup.
        val audioPath = response.data ?: return
        // The selection may have changed while the file was loading; then nothing is played.
        if (selectedPosition == fragment.selectedPositionValue()) {
            val uri = Uri.parse("file:///$audioPath") ?: return
            val playerHolder = AppServices.audioPlayer(context)
            try {
                playerHolder.player?.setDataSource(playerHolder.context, uri)
                playerHolder.player?.prepare()
                playerHolder.prepared = true
            } catch (e: Exception) {
                // If setDataSource or prepare throws, the player is marked unprepared and playback
                // is abandoned.
                shouldPlay = false
                playerHolder.prepared = false
            }
            if (!shouldPlay) {
                // Clears the pending position and removes the loaded file before returning.
                MainScope().launch(Dispatchers.Main) { pendingPosition = null }
                File(audioPath).deleteRecursively()
                return
            }
            val activePlayer = playerHolder.player
            duration = activePlayer?.duration
            holder?.let { info ->
                info.holder.selectedPosition = info.position
                MainScope().launch(Dispatchers.IO) { info.fragment.startPlayback(info.holder) }
            }
            if (playerHolder.prepared) {
                // The completion listener is set before start so the end of this track is
                // reported.
                listener?.let { playerHolder.player?.setOnCompletionListener(it) }
                playerHolder.player?.start()
            }
            holder?.let { info ->
                info.fragment.progressBar.isIndeterminate = false
                // Background thread that keeps the playback progress updated
                val thread = Thread(DispatchTask(info.fragment.stopButton, 10, info.fragment))
                info.fragment.playbackThread = thread
                thread.start()
                info.holder.playbackThread = info.fragment.playbackThread
            }
        }
    }
}
