package app.login;

import com.fentario.ilias.fragments.LoginFragment;

import c9.p_2;
import r8.i_2;
import u8.e_2;
import w8.h_2;

/**
 * Only makes the debug buttons visible and touches no other state.
 */
public final class ShowLoginFormCoroutine extends h_2 implements p_2 {
    public final LoginFragment fragment;

    public ShowLoginFormCoroutine(LoginFragment loginFragment, e_2 continuation) {
        super(continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final e_2 a(Object obj, e_2 continuation) {
        return new ShowLoginFormCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        ShowLoginFormCoroutine coroutine = (ShowLoginFormCoroutine) a(obj, (e_2) continuation);
        i_2 unit = i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        c6.m_2.W(obj);

        // The coroutine body runs straight through, so the buttons appear as soon as it is
        // started.
        fragment.setDebugButtonsVisible(true);
        return i_2.a;
    }
}
