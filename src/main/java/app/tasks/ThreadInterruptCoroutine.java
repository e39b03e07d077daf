package app.tasks;

/**
 * Stops the holder's playback thread and drops the reference to it.
 */
public final class ThreadInterruptCoroutine extends w8.h_2 implements c9.p_2 {
    public final VoicemailViewHolder owner;

    public ThreadInterruptCoroutine(VoicemailViewHolder voicemailViewHolder, u8.e_2 continuation) {
        super(continuation);
        this.owner = voicemailViewHolder;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ThreadInterruptCoroutine threadInterruptCoroutine = (ThreadInterruptCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        threadInterruptCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ThreadInterruptCoroutine(this.owner, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        VoicemailViewHolder voicemailViewHolder = this.owner;
        Thread thread = voicemailViewHolder.playbackThread;
        // interrupt only asks the thread to stop. The field is cleared even if the thread keeps
        // running, and a null thread just leaves it null.
        if (thread != null) {
            thread.interrupt();
        }
        voicemailViewHolder.playbackThread = null;
        return r8.i_2.a;
    }
}
