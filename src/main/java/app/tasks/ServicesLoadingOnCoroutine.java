/*
 * Sets the services view model's loading flag to TRUE; ServicesErrorCoroutine and
 * ServicesFinishCoroutine write FALSE to the same flag. create ignores its first argument and
 * binds the fragment to a new continuation, and invoke runs the body once. The body never
 * suspends, so invoke returns Unit.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ServicesLoadingOnCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment fragment;

    public ServicesLoadingOnCoroutine(ServicesFragment servicesFragment, Continuation continuation) {
        super(continuation);
        this.fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body completes synchronously, so the Unit returned is final.
        ServicesLoadingOnCoroutine servicesLoadingOnCoroutine = (ServicesLoadingOnCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        servicesLoadingOnCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesLoadingOnCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown first, leaving the flag unchanged.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
