/*
 * A coroutine step built on ContinuationImpl that sets the ServicesFragment's view model loading
 * flag to true. It returns Unit without suspending.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.ResultKt;
import com.fentario.ilias.fragments.home.ServicesFragment;

public final class ServicesLoadingOn extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment this$0;

    public ServicesLoadingOn(ServicesFragment servicesFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = servicesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment reference is copied; the first argument is ignored.
        return new ServicesLoadingOn(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown before the flag is set.
        ResultKt.throwOnFailure(obj);
        this.this$0.getViewModel().loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Every call creates a fresh instance and runs it at once.
        return ((ServicesLoadingOn) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
