/*
 * Turns the balance view model's loading flag on and pairs with the off and false coroutines,
 * which write FALSE to the same flag. create rebinds the fragment to a new continuation and invoke
 * executes the body once. The body has no suspension point, so it completes inside invoke.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.fentario.ilias.fragments.home.BalanceFragment;

public final class BalanceLoadingOnCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BalanceFragment fragment;

    public BalanceLoadingOnCoroutine(BalanceFragment balanceFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BalanceLoadingOnCoroutine balanceLoadingOnCoroutine = (BalanceLoadingOnCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs to completion here, so invoke always returns Unit.
        balanceLoadingOnCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceLoadingOnCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown, and in that case the flag is not set.
        ResultKt.throwOnFailure(obj);
        // TRUE stays until one of the coroutines that write FALSE runs.
        this.fragment.getViewModel().loadingFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
