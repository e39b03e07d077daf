package app.tasks;

import android.media.MediaPlayer;

/**
 * Runs when a voicemail MediaPlayer reaches the end of playback and starts VoiceMailStopJob for
 * that holder.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   public final VoicemailViewHolder holder;
   public final VoiceMailMessageAdapter owner;

   public PlaybackCompletionListener(VoiceMailMessageAdapter owner, VoicemailViewHolder holder) {
      this.owner = owner;
      this.holder = holder;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      VoiceMailMessageAdapter owner = this.owner;
      i6.b_2.k("this$0", owner);
      VoicemailViewHolder holder = this.holder;
      i6.b_2.k("$holder", holder);
      q6.a_2.l(i6.b_2.a(), l9.c0_2.b, new VoiceMailStopJob(holder, owner, null), 2);
   }
}
