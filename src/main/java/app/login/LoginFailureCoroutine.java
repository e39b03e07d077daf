package app.login;

import androidx.lifecycle.b0_2;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;

import gms.client.DialogUtils;
import c9.p_2;
import i6.b_2;
import r8.i_2;
import u8.e_2;
import w8.h_2;

/**
 * Runs once per failed login: raises the failure count by one, then shows the generic error dialog
 * unless the new count is a multiple of five.
 */
public final class LoginFailureCoroutine extends h_2 implements p_2 {
    public final LoginFragment fragment;

    public LoginFailureCoroutine(LoginFragment loginFragment, e_2 continuation) {
        super(continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final e_2 a(Object obj, e_2 continuation) {
        return new LoginFailureCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        // Builds a fresh instance for this call and runs its body at once with unit; nothing
        // suspends.
        LoginFailureCoroutine coroutine = (LoginFailureCoroutine) a(obj, (e_2) continuation);
        i_2 unit = i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        c6.m_2.W(obj);

        // Counts the failed logins; the generic error dialog is skipped on every fifth failure
        if (fragment.getViewModel().failedLoginCount.d() == null) {
            // A missing count starts at 1, so the very first failure still shows the dialog.
            fragment.getViewModel().failedLoginCount.k(1);
        } else if (fragment.getViewModel().failedLoginCount.d() != null) {
            b0_2 b0Var = fragment.getViewModel().failedLoginCount;
            Object d = fragment.getViewModel().failedLoginCount.d();
            b_2.h(d);
            b0Var.k(((Number) d).intValue() + 1);
        }
        if (fragment.getViewModel().failedLoginCount.d() != null) {
            Object d2 = fragment.getViewModel().failedLoginCount.d();
            b_2.h(d2);
            if (((Number) d2).intValue() > 0) {
                Object d3 = fragment.getViewModel().failedLoginCount.d();
                b_2.h(d3);
                // Counts 1–4 show the dialog, 5 does not, 6–9 do, 10 does not; it also needs
                // canShowDialog to be true.
                if (((Number) d3).intValue() % 5 != 0 && fragment.canShowDialog()) {
                    DialogUtils.showMessageDialog(fragment.V(), fragment.s(R.string.message_error_cannot_login_title),
                            fragment.s(R.string.message_error_cannot_login), null, null, null, null, null, false, 4088);
                }
            }
        }
        return i_2.a;
    }
}
