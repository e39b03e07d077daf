package app.tasks;

import com.fentario.ilias.fragments.home.BalanceFragment;

/**
 * Sets the balance view model's loading flag to true; BalanceLoadingOffCoroutine and
 * BalanceLoadingFalseCoroutine reset it.
 */
public final class BalanceLoadingOnCoroutine extends w8.h_2 implements c9.p_2 {
    public final BalanceFragment fragment;

    public BalanceLoadingOnCoroutine(BalanceFragment balanceFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        BalanceLoadingOnCoroutine balanceLoadingOnCoroutine = (BalanceLoadingOnCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        balanceLoadingOnCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new BalanceLoadingOnCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        // Only the flag changes; any spinner reacts to it rather than being touched here.
        c6.m_2.W(obj);
        this.fragment.getViewModel().loading.k(Boolean.TRUE);
        return r8.i_2.a;
    }
}
