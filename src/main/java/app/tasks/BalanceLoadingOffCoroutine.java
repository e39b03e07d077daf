/*
 * Switches off the balance view model's loading flag, with the same body as
 * BalanceLoadingFalseCoroutine. create binds the captured fragment to a fresh continuation and
 * invoke runs it straight away. Nothing in the body suspends, so the call completes before invoke
 * returns Unit.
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

public final class BalanceLoadingOffCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BalanceFragment fragment;

    public BalanceLoadingOffCoroutine(BalanceFragment balanceFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BalanceLoadingOffCoroutine balanceLoadingOffCoroutine = (BalanceLoadingOffCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body is run synchronously; no suspension point exists, so Unit is returned directly.
        balanceLoadingOffCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceLoadingOffCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is thrown before the flag is touched.
        ResultKt.throwOnFailure(obj);
        // The write is unconditional, so repeated calls are idempotent.
        this.fragment.getViewModel().loadingFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
