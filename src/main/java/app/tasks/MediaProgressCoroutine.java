/*
 * Moves a voicemail row's progress bar to the shared player's current playback position. The
 * player is reached through HomeSupport.getVoicemailPlayer, which creates the singleton on first
 * use, so running this before any playback still builds a player. create copies both captured
 * objects onto a new continuation, and invoke runs the body once without suspending.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view holder whose progressBar is updated.
     */
    public final VoicemailViewHolder owner;
    /**
     * The adapter whose context is used to reach the player singleton.
     */
    public final VoiceMailMessageAdapter holder;

    public MediaProgressCoroutine(VoicemailViewHolder voicemailViewHolder, VoiceMailMessageAdapter voiceMailMessageAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = voicemailViewHolder;
        this.holder = voiceMailMessageAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaProgressCoroutine mediaProgressCoroutine = (MediaProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaProgressCoroutine(this.owner, this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProgressBar progressBar = this.owner.progressBar;
        MediaPlayer mediaPlayer = HomeSupport.getVoicemailPlayer(this.holder.context).mediaPlayer;
        Integer num = null;
        // mediaPlayer may be null; the progress then falls back to 0 below.
        if (mediaPlayer != null) {
            num = mediaPlayer.getCurrentPosition();
        }
        // getCurrentPosition is in milliseconds, so the bar's maximum must use the same unit for
        // the fill to match the playback.
        progressBar.setProgress(num != null ? num.intValue() : 0);
        return Unit.INSTANCE;
    }
}
