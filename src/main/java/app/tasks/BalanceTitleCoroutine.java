package app.tasks;

import android.widget.TextView;

import app.database.dao.Credential;
import com.fentario.ilias.fragments.home.BalanceFragment;

/**
 * Sets the balance title from a credential captured when the coroutine was created.
 */
public final class BalanceTitleCoroutine extends w8.h_2 implements c9.p_2 {
    public final BalanceFragment fragment;
    public final Credential balance;

    public BalanceTitleCoroutine(BalanceFragment balanceFragment, Credential balance, u8.e_2 continuation) {
        super(continuation);
        this.fragment = balanceFragment;
        this.balance = balance;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        BalanceTitleCoroutine balanceTitleCoroutine = (BalanceTitleCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        balanceTitleCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new BalanceTitleCoroutine(this.fragment, this.balance, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        // binding is read when the body runs, not when the coroutine is created.
        androidx.appcompat.widget.n4_2 binding = this.fragment.binding;
        i6.b_2.h(binding);
        TextView textView = (TextView) binding.n;
        String str = null;
        Credential credential = this.balance;
        String str2 = credential != null ? credential.displayName : null;
        // Falls back to username when displayName is null or k9.h_2.k0 accepts it. A null
        // credential leaves the text null.
        if (str2 == null || k9.h_2.k0(str2)) {
            if (credential != null) {
                str = credential.username;
            }
        } else if (credential != null) {
            str = credential.displayName;
        }
        textView.setText(str);
        return r8.i_2.a;
    }
}
