/*
 * Makes the login fragment's debug buttons visible when run as a coroutine. invoke builds a new
 * instance for the continuation and runs invokeSuspend at once. That body has no suspension point
 * and always returns Unit.
 */
package app.login;

import com.fentario.ilias.fragments.LoginFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class ShowLoginFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public ShowLoginFormCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoginFormCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowLoginFormCoroutine coroutine = (ShowLoginFormCoroutine) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before the fragment is touched.
        ResultKt.throwOnFailure(obj);

        // Only true is ever passed here, so this coroutine can show the buttons but never hide
        // them.
        fragment.setDebugButtonsVisible(true);
        return Unit.INSTANCE;
    }
}
