/*
 * Switches the services view model's loadingState to true, marking a request as in progress. It is
 * built on ContinuationImpl rather than SuspendLambda, but create and invoke work the same way: a
 * fresh instance runs its body once with Unit and returns Unit. ServicesSwitchRestoreCoroutine and
 * ServicesSwitchUpdateCoroutine write false to the same state when the work ends.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

// Sets the loading flag of the services view model.
public final class ServicesLoadingOnCoroutine2 extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * Fragment whose view model holds loadingState.
     */
    public final ServicesFragment servicesFragment;

    public ServicesLoadingOnCoroutine2(ServicesFragment servicesFragment, Continuation continuation) {
        super(continuation);
        this.servicesFragment = servicesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesLoadingOnCoroutine2(this.servicesFragment, continuation);
    }

    /**
     * The first argument is passed to create uncast and is otherwise ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServicesLoadingOnCoroutine2 coroutine = (ServicesLoadingOnCoroutine2) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Boolean.TRUE is written synchronously, on the thread of the dispatcher the caller used.
        this.servicesFragment.getViewModel().loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
