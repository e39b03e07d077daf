/*
 * Turns off the voice-mail view model's loading flag from a coroutine; VoiceMailLoadingOnCoroutine
 * writes TRUE to the same flag. create copies the captured fragment onto a new continuation, and
 * invoke runs the copy at once. Because nothing suspends, the flag is written before invoke
 * returns Unit.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.VoiceMailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceMailLoadingOffCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceMailFragment fragment;

    public VoiceMailLoadingOffCoroutine(VoiceMailFragment voiceMailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = voiceMailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoiceMailLoadingOffCoroutine voiceMailLoadingOffCoroutine = (VoiceMailLoadingOffCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never returns the suspended marker, so Unit is the final result here.
        voiceMailLoadingOffCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceMailLoadingOffCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the write, so the flag keeps its old value in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.fragment.getVoiceMailViewModel().loadingFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
