/*
 * Shows a long toast with the debug login-succeeded message from the fragment's resources. invoke
 * creates a fresh instance for the given continuation and runs invokeSuspend directly. That body
 * contains no suspension point and returns Unit.
 */
package app.login;

import android.widget.Toast;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class LoginOkToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public LoginOkToastCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginOkToastCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        LoginOkToastCoroutine coroutine = (LoginOkToastCoroutine) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in is rethrown here, so no toast appears in that case.
        ResultKt.throwOnFailure(result);
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fragment_switch_login_debug_login_ok_message), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
