package app.tasks;

import com.fentario.ilias.fragments.home.BalanceFragment;

/**
 * Sets the balance loading flag to false; this has the same effect as BalanceLoadingOffCoroutine.
 */
public final class BalanceLoadingFalseCoroutine extends w8.h_2 implements c9.p_2 {
    public final BalanceFragment fragment;

    public BalanceLoadingFalseCoroutine(BalanceFragment balanceFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        BalanceLoadingFalseCoroutine balanceLoadingFalseCoroutine = (BalanceLoadingFalseCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        balanceLoadingFalseCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new BalanceLoadingFalseCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        // Only the flag changes; no result or error is checked here.
        this.fragment.getViewModel().loading.k(Boolean.FALSE);
        return r8.i_2.a;
    }
}
