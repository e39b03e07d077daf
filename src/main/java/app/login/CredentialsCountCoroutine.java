package app.login;

import android.content.Context;

import com.fentario.ilias.auth.models.CredentialsDatabase;
import com.fentario.ilias.fragments.LoginFragment;

import c9.p_2;
import database.DatabaseHelper;
import r8.i_2;
import u8.e_2;
import w8.h_2;

/**
 * Counts the stored credentials, then hands that number to LoginProgressToggle as a new coroutine.
 */
public final class CredentialsCountCoroutine extends h_2 implements p_2 {
    public final LoginFragment fragment;

    public CredentialsCountCoroutine(LoginFragment loginFragment, e_2 continuation) {
        super(continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final e_2 a(Object obj, e_2 continuation) {
        return new CredentialsCountCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        CredentialsCountCoroutine coroutine = (CredentialsCountCoroutine) a(obj, (e_2) continuation);
        i_2 unit = i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        c6.m_2.W(obj);
        Context context = fragment.V();
        CredentialsDatabase database = DatabaseHelper.getCredentialsDatabase(context);
        // Loads every row only to take the list size.
        int size = database.getCredentialsDao().getAll().size();
        database.e();
        l9.t_2 scope = r9.d_2.c0(this.fragment.getViewModel());
        // The count is fixed before launch. The toggle runs in the scope derived from the view
        // model, not in this coroutine.
        q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new LoginProgressToggle(this.fragment, size, null), 2);
        return i_2.a;
    }
}
