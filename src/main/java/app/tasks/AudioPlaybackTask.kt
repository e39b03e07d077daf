/*
 * Downloads a voicemail audio file on the IO dispatcher and plays it through the shared voicemail
 * MediaPlayer, but only if the requesting row is still the selected one. A failed download
 * launches the error action on the main scope. A prepare failure also clears pendingPosition and
 * deletes the file. After a successful prepare, the duration goes into pendingPosition, the
 * optional PlaybackTarget's owner is marked selected and refreshed, and playback starts. A
 * background thread is then stored on both the target's owner and its holder.
 */
package app.tasks

import android.media.MediaPlayer
import android.net.Uri
import app.background.DispatchTask
import app.billing.downloadVoiceMailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun VoiceMailMessageAdapter.audioPlaybackTask(
        fileName: String, fragment: VoicemailViewHolder, holder: PlaybackTarget?, listener: MediaPlayer.OnCompletionListener?
    ) {
    val repository = MultiFactory2.getCacheInstance(context)
    val response = withContext(Dispatchers.IO) { 
        repository.downloadVoiceMailMessage(context, accountId, fileName, null) 
    }
    // Launched before the download result is checked, so it runs on success and failure alike.
    MainScope().launch(Dispatchers.Main) { OwnerOtherRefresher(fragment) }
    var shouldPlay = true
    // A failed download, like a file the player cannot prepare, is reported with a toast.
    if (!response.success) MainScope().launch(Dispatchers.Main, block = VoicemailPlaybackError(this, null) as suspend CoroutineScope.() -> Unit)
    if (response.success) {
        val audioPath = response.data as String? ?: return
        // The download suspends, so the selection may have moved to another row meanwhile; in that
        // case nothing is played.
        if (selectedPosition == fragment.bindingAdapterPosition) {
            val uri = Uri.parse("file:///$audioPath") ?: return
            val playerHolder = HomeSupport.getVoicemailPlayer(context)
            try {
                playerHolder.mediaPlayer?.setDataSource(playerHolder.context, uri)
                playerHolder.mediaPlayer?.prepare()
                playerHolder.prepared = true
            } catch (e: Exception) {
                shouldPlay = false
                playerHolder.prepared = false
            }
            if (!shouldPlay) {
                MainScope().launch(Dispatchers.Main) { pendingPosition = null }
                MainScope().launch(Dispatchers.Main, block = VoicemailPlaybackError(this, null) as suspend CoroutineScope.() -> Unit)
                // Every failure path returns here, so no playback or progress thread starts for a
                // file that could not be prepared.
                File(audioPath).deleteRecursively()
                return
            }
            val activePlayer = playerHolder.mediaPlayer
            // MediaPlayer reports the duration in milliseconds; this is null when the holder has
            // no player.
            pendingPosition = activePlayer?.duration
            holder?.let { info ->
                info.owner.selectedPosition = info.position
                MainScope().launch(Dispatchers.IO) { VoiceMailRefreshJob(info.holder, info.owner).run() }
            }
            if (playerHolder.prepared) {
                // The listener is attached before start so that the end of this clip reaches it.
                listener?.let { playerHolder.mediaPlayer?.setOnCompletionListener(it) }
                playerHolder.mediaPlayer?.start()
            }
            holder?.let { info ->
                info.holder.progressBar.isIndeterminate = false
                // Background thread that keeps the playback progress updated
                val thread = Thread(DispatchTask(info.owner, 10, info.holder))
                info.owner.playbackThread = thread
                thread.start()
                // The holder gets the same Thread object as its owner.
                info.holder.playbackThread = info.owner.playbackThread
            }
        }
    }
}
