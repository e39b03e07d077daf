/*
 * Sets the voice-mail view model's loading flag to TRUE, paired with VoiceMailLoadingOffCoroutine,
 * which writes FALSE. create binds the fragment to a fresh continuation, and invoke executes the
 * body synchronously. Since there is no suspension point, the flag is set by the time invoke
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

public final class VoiceMailLoadingOnCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceMailFragment fragment;

    public VoiceMailLoadingOnCoroutine(VoiceMailFragment voiceMailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = voiceMailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoiceMailLoadingOnCoroutine voiceMailLoadingOnCoroutine = (VoiceMailLoadingOnCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body completes inside this call, so invoke always returns Unit.
        voiceMailLoadingOnCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceMailLoadingOnCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is thrown here, and then the flag is not set.
        ResultKt.throwOnFailure(obj);
        this.fragment.getVoiceMailViewModel().loadingFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
