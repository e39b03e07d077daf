/*
 * Handles a tap on a voicemail row. Selecting a row other than the current one stops whatever is
 * playing and starts downloading and playing that message. The state it resets is the adapter's
 * selectedPosition and playbackThread and the shared VoicemailPlayer. Tapping the row that is
 * already selected does nothing.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import app.billing.VoicemailPlayer;
import app.cache.VoiceMailEntity;

import com.fentario.ilias.BuildConfig;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VoiceMailItemClick implements View.OnClickListener {
    public final VoicemailViewHolder holder;
    public final VoiceMailMessageAdapter fragment;
    public final int position;
    public final VoiceMailEntity message;

    public VoiceMailItemClick(int position, VoiceMailEntity voiceMailEntity, VoiceMailMessageAdapter voiceMailMessageRecyclerAdapter, VoicemailViewHolder itemHolder) {
        this.position = position;
        this.message = voiceMailEntity;
        this.fragment = voiceMailMessageRecyclerAdapter;
        this.holder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        VoiceMailMessageAdapter voiceMailMessageAdapter = this.fragment;
        Intrinsics.checkNotNullParameter(voiceMailMessageAdapter, "this$0");
        VoicemailViewHolder itemHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemHolder, "$holder");
        if (BuildConfig.DEBUG) {
            Log.d("VoiceMailFragment", "VoiceMailMessageRecyclerAdapter: clicked on item #" + this.position + ", msgId=" + this.message.msgId);
        }
        String str = this.message.msgId;
        VoicemailViewHolder voicemailViewHolder = (VoicemailViewHolder) itemHolder;
        Log.d("VoiceMailFragment", "playMessage: called");
        Integer selected = voiceMailMessageAdapter.selectedPosition;
        // selected is an Integer that is unboxed for the comparison; null means no row has been
        // selected yet, so the first tap always proceeds.
        if (selected == null || selected != this.position) {
            Thread thread = voiceMailMessageAdapter.playbackThread;
            if (thread != null) {
                // The previous playback thread is signalled to stop before the selection moves to
                // the new row.
                thread.interrupt();
            }
            voiceMailMessageAdapter.selectedPosition = this.position;
            // The player is stopped and, if it had been prepared, its MediaPlayer is reset and the
            // prepared flag cleared, so the next message starts from an idle player.
            HomeSupport.getVoicemailPlayer(voiceMailMessageAdapter.context).stop();
            VoicemailPlayer voicemailPlayer = HomeSupport.getVoicemailPlayer(voiceMailMessageAdapter.context);
            if (voicemailPlayer.prepared) {
                MediaPlayer mediaPlayer = voicemailPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                voicemailPlayer.prepared = false;
            }
            int i = this.position;
            VoiceMailMessageAdapter voiceMailMessageRecyclerAdapter = this.fragment;
            // The target and the completion listener are built before the null check and later
            // handed to the playback task.
            PlaybackTarget playbackTarget = new PlaybackTarget(voiceMailMessageRecyclerAdapter, i, voicemailViewHolder);
            PlaybackCompletionListener playbackCompletionListener = new PlaybackCompletionListener(voiceMailMessageRecyclerAdapter, voicemailViewHolder);
            if (BuildConfig.DEBUG) {
                Log.d("VoiceMailFragment", "downloadAndPlay: called msgId=" + str + ", position=" + voicemailViewHolder.getBindingAdapterPosition());
            }
            // A message without an id still moves the selection and stops playback, but nothing is
            // played.
            if (str != null) {
                voicemailViewHolder.getBindingAdapterPosition();
                // Both coroutines run on the IO dispatcher, each in its own new MainScope: one
                // runs OwnerAltRefresher on the holder, and the other plays the message through
                // the target and completion listener. They are launched independently, so their
                // order is not guaranteed.
                CoroutineScope coroutineScopeA = CoroutineScopeKt.MainScope();
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
                BuildersKt.launch(coroutineScopeA, coroutineDispatcher, CoroutineStart.DEFAULT, (scope, c) -> OwnerAltRefresherKt.OwnerAltRefresher(voicemailViewHolder, (Continuation) c));
                BuildersKt.launch(CoroutineScopeKt.MainScope(), coroutineDispatcher, CoroutineStart.DEFAULT, (scope, c) -> AudioPlaybackTaskKt.audioPlaybackTask(voiceMailMessageRecyclerAdapter, str, voicemailViewHolder, playbackTarget, playbackCompletionListener, (Continuation) c));
            }
        }
    }
}
