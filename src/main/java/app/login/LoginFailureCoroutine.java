/*
 * Records one failed login and shows the generic cannot-login dialog unless the new count is a
 * multiple of five. invokeSuspend increments failedLoginCount in the fragment's view model,
 * starting it at 1 when it holds no value. It then re-reads the count and shows the message dialog
 * only if the count is positive, not divisible by five, and the fragment reports that it can show
 * a dialog. The skipped counts match those for which LoginErrorDialogLambda kind 0 shows its
 * contribute dialog.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import gms.client.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public LoginFailureCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginFailureCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LoginFailureCoroutine coroutine = (LoginFailureCoroutine) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // Counts the failed logins; the generic error dialog is skipped on every fifth failure
        if (fragment.getViewModel().failedLoginCount.getValue() == null) {
            // setValue updates at once, so the reads below already see the new count.
            // MutableLiveData.setValue also requires running on the main thread.
            fragment.getViewModel().failedLoginCount.setValue(1);
        } else if (fragment.getViewModel().failedLoginCount.getValue() != null) {
            MutableLiveData b0Var = fragment.getViewModel().failedLoginCount;
            Object d = fragment.getViewModel().failedLoginCount.getValue();
            Intrinsics.checkNotNull(d);
            // For example, a stored 4 becomes 5 here.
            b0Var.setValue(((Number) d).intValue() + 1);
        }
        if (fragment.getViewModel().failedLoginCount.getValue() != null) {
            Object d2 = fragment.getViewModel().failedLoginCount.getValue();
            Intrinsics.checkNotNull(d2);
            if (((Number) d2).intValue() > 0) {
                Object d3 = fragment.getViewModel().failedLoginCount.getValue();
                Intrinsics.checkNotNull(d3);
                // Trace: counts 1 to 4 show the dialog, 5 skips it, 6 to 9 show it, and 10 skips
                // it again.
                if (((Number) d3).intValue() % 5 != 0 && fragment.canShowDialog()) {
                    DialogUtils.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.message_error_cannot_login_title),
                            fragment.getString(R.string.message_error_cannot_login), null, null, null, null, null, false, 4088);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
