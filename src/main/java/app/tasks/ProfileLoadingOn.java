package app.tasks;

import com.fentario.ilias.fragments.home.ProfileFragment;
import functions.SuspendFunction;
import base.Unit;
import continuations.Continuation;
import v8.CoroutineSingletons;
import lambdas.ContinuationImpl;

import util.AppUtils;

/**
 * Suspend body that passes TRUE to both loading and refreshing of the profile view model.
 * ProfileLoadingOff passes FALSE only to loading, so refreshing stays as set here.
 */
public final class ProfileLoadingOn extends ContinuationImpl implements SuspendFunction {
    public final ProfileFragment this$0;

    public ProfileLoadingOn(ProfileFragment profileFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileLoadingOn(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before either member is touched.
        AppUtils.throwOnFailure(obj);
        this.this$0.getProfileViewModel().loading.k(Boolean.TRUE);
        this.this$0.getProfileViewModel().refreshing.k(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileLoadingOn) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
