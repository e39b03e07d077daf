/*
 * A coroutine step that sets the ServicesFragment's view model loading flag to true. It does the
 * same work as ServicesLoadingOn and returns Unit without suspending.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.ResultKt;

public final class ServicesLoadingOnRetry extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment this$0;

    public ServicesLoadingOnRetry(ServicesFragment servicesFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = servicesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the fragment reference into a new instance and ignores the first argument.
        return new ServicesLoadingOnRetry(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown here, and then loading is not
        // changed.
        ResultKt.throwOnFailure(obj);
        this.this$0.getViewModel().loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a new instance for each call, so calls share no state.
        return ((ServicesLoadingOnRetry) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
