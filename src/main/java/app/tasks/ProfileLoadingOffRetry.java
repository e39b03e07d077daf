/*
 * A coroutine body that sets the ProfileFragment's profile view model loadingFlag to false. It
 * does the same work as ProfileLoadingOff, never suspends and returns Unit.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ProfileFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ProfileLoadingOffRetry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment this$0;

    public ProfileLoadingOffRetry(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment reference is carried over; the first argument is dropped.
        return new ProfileLoadingOffRetry(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown here, and then the flag stays
        // unchanged.
        ResultKt.throwOnFailure(obj);
        this.this$0.getProfileViewModel().loadingFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call creates its own instance before running the body.
        return ((ProfileLoadingOffRetry) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
