/*
 * Shows an error dialog saying that automatic login failed, with its title and message taken from
 * the fragment's string resources. When the coroutine is launched, invoke builds a fresh copy
 * through create and runs invokeSuspend at once. The body never suspends, so it finishes within
 * that single call.
 */
package app.login;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import gms.client.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Shows the error dialog telling that the automatic login failed.
public final class AutoLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public AutoLoginCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoLoginCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run gets its own instance bound to the given continuation, and the fragment
        // reference is carried over from this one.
        AutoLoginCoroutine coroutine = (AutoLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
        int defaultMode = LoginFragment.DEFAULT_MODE;
        LoginFragment loginFragment = this.fragment;
        // The dialog is shown only while isFragmentReady holds; otherwise the coroutine ends and
        // nothing is shown.
        if (loginFragment.isFragmentReady()) {
            DialogUtils.showDialog(loginFragment.requireContext(), loginFragment.getString(R.string.message_error_cannot_autologin_title),
                    loginFragment.getString(R.string.message_error_cannot_autologin), null, null, null, null, null, false, 4088);
        }
        return Unit.INSTANCE;
    }
}
