/*
 * When a voicemail player reaches the end, runs VoiceMailStopJob for the adapter and holder on the
 * IO dispatcher in a new MainScope.
 */
package app.tasks;

import android.media.MediaPlayer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
      Intrinsics.checkNotNullParameter(owner, "this$0");
      VoicemailViewHolder holder = this.holder;
      Intrinsics.checkNotNullParameter(holder, "$holder");
      // The finished MediaPlayer is not passed on, so the job works only from the adapter and
      // holder this listener was built with.
      BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new VoiceMailStopJob(owner, holder).run((Continuation) c));
   }
}
