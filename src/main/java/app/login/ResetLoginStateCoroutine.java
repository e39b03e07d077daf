/*
 * Switches the login screen's loading flag off. invoke builds a fresh instance through create and
 * runs invokeSuspend right away with Unit. The body never suspends, so the whole run completes in
 * that one call.
 */
package app.login;

import com.fentario.ilias.fragments.LoginFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Clears the loading state of the login screen.
public final class ResetLoginStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public ResetLoginStateCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLoginStateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetLoginStateCoroutine coroutine = (ResetLoginStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; with the Unit that invoke passes,
        // execution always continues.
        ResultKt.throwOnFailure(obj);
        // Unlike the auto-login coroutine, this step makes no readiness check and touches only the
        // view model, not the context.
        this.fragment.getViewModel().loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
