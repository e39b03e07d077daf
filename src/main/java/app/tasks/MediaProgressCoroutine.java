package app.tasks;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

/**
 * Copies the shared media player's position onto the holder's progress bar once per run.
 */
public final class MediaProgressCoroutine extends w8.h_2 implements c9.p_2 {
    public final VoicemailViewHolder owner;
    public final VoiceMailMessageAdapter holder;

    public MediaProgressCoroutine(VoicemailViewHolder voicemailViewHolder, VoiceMailMessageAdapter voiceMailMessageAdapter, u8.e_2 continuation) {
        super(continuation);
        this.owner = voicemailViewHolder;
        this.holder = voiceMailMessageAdapter;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        MediaProgressCoroutine mediaProgressCoroutine = (MediaProgressCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        mediaProgressCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new MediaProgressCoroutine(this.owner, this.holder, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        ProgressBar progressBar = this.owner.progressBar;
        // Getting the store creates it on first use. Its player may still be null then, and the
        // bar is set to 0.
        MediaPlayer mediaPlayer = HomeSupport.getSubscriptionStore(this.holder.context).mediaPlayer;
        Integer num = null;
        if (mediaPlayer != null) {
            num = mediaPlayer.getCurrentPosition();
        }
        // The position is in milliseconds, so the bar's maximum must be set in milliseconds too;
        // for example 1500 marks 1.5 s.
        progressBar.setProgress(num != null ? num.intValue() : 0);
        return r8.i_2.a;
    }
}
