package app.login;

import android.widget.Toast;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;

import c9.p_2;
import r8.i_2;
import u8.e_2;
import w8.h_2;

/**
 * Shows the debug "login ok" toast on the fragment's context and changes no state.
 */
public final class LoginOkToastCoroutine extends h_2 implements p_2 {
    public final LoginFragment fragment;

    public LoginOkToastCoroutine(LoginFragment loginFragment, e_2 continuation) {
        super(continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final e_2 a(Object value, e_2 continuation) {
        return new LoginOkToastCoroutine(fragment, continuation);
    }

    @Override
    public final Object h(Object value, Object continuation) {
        LoginOkToastCoroutine coroutine = (LoginOkToastCoroutine) a(value, (e_2) continuation);
        i_2 unit = i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        c6.m_2.W(result);
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(fragment.V(), fragment.s(R.string.fragment_switch_login_debug_login_ok_message), 1).show();
        return i_2.a;
    }
}
