/*
 * Stops a voicemail row's playback thread by interrupting it and clearing the holder's reference.
 * Interrupting only sets the thread's interrupt flag; the thread stops only if its own code
 * responds to that flag. create rebinds the holder to a new continuation, and invoke runs the body
 * once without suspending.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadInterruptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoicemailViewHolder owner;

    public ThreadInterruptCoroutine(VoicemailViewHolder voicemailViewHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = voicemailViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThreadInterruptCoroutine threadInterruptCoroutine = (ThreadInterruptCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        threadInterruptCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThreadInterruptCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VoicemailViewHolder voicemailViewHolder = this.owner;
        Thread thread = voicemailViewHolder.playbackThread;
        // A null thread is skipped, so the body can run when nothing is playing.
        if (thread != null) {
            thread.interrupt();
        }
        // The field is cleared in both cases, so a later playback does not see a leftover thread.
        voicemailViewHolder.playbackThread = null;
        return Unit.INSTANCE;
    }
}
