/*
 * A coroutine body that sets both the loading flag and the refresh flag of the ProfileFragment's
 * profile view model to true, in that order. It completes without suspending.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ProfileFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ProfileLoadingOn extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment this$0;

    public ProfileLoadingOn(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the fragment reference into a new instance; the first argument is ignored.
        return new ProfileLoadingOn(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown here, before either flag is set.
        ResultKt.throwOnFailure(obj);
        this.this$0.getProfileViewModel().loadingFlag.setValue(Boolean.TRUE);
        this.this$0.getProfileViewModel().refreshFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh instance is built and run for every call.
        return ((ProfileLoadingOn) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
