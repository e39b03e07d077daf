/*
 * Ends the profile's loading state by writing Boolean.FALSE into loadingFlag of the profile view
 * model. It performs this single write and never suspends. The value is set synchronously with
 * setValue on the thread of whichever dispatcher started it, so the launcher decides that thread.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.fentario.ilias.fragments.home.ProfileFragment;

// Resets the loading flag of the profile view model.
public final class ProfileLoadingClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose getProfileViewModel() supplies the flag. The reference is held until the body
     * runs.
     */
    public final ProfileFragment profileFragment;

    public ProfileLoadingClearCoroutine(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.profileFragment = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileLoadingClearCoroutine(this.profileFragment, continuation);
    }

    /**
     * Runs the body on a new instance as soon as it is called, and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileLoadingClearCoroutine coroutine = (ProfileLoadingClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Writes Boolean.FALSE rather than null, so observers get a definite not-loading value.
        this.profileFragment.getProfileViewModel().loadingFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
