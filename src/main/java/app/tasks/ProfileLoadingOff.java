/*
 * A coroutine body bound to one ProfileFragment. When run, it sets the profile view model's
 * loadingFlag to false and returns Unit without ever suspending.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ProfileFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ProfileLoadingOff extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment this$0;

    public ProfileLoadingOff(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the fragment reference into a new instance for the given continuation; the first
        // argument is ignored.
        return new ProfileLoadingOff(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before the flag
        // changes.
        ResultKt.throwOnFailure(obj);
        this.this$0.getProfileViewModel().loadingFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance and runs it at once, so calls to invoke share no state.
        return ((ProfileLoadingOff) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
