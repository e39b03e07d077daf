package app.tasks;

import com.fentario.ilias.fragments.home.ProfileFragment;
import functions.SuspendFunction;
import base.Unit;
import continuations.Continuation;
import v8.CoroutineSingletons;
import lambdas.ContinuationImpl;

import util.AppUtils;

/**
 * Suspend body with the same effect as ProfileLoadingOff: FALSE is passed only to loading, and
 * refreshing stays untouched.
 */
public final class ProfileLoadingOffRetry extends ContinuationImpl implements SuspendFunction {
    public final ProfileFragment this$0;

    public ProfileLoadingOffRetry(ProfileFragment profileFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileLoadingOffRetry(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here first.
        AppUtils.throwOnFailure(obj);
        this.this$0.getProfileViewModel().loading.k(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileLoadingOffRetry) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
