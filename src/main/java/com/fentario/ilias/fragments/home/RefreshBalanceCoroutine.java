package com.fentario.ilias.fragments.home;

import android.content.Context;
import android.util.Log;

import app.prefs.AppPrefs;
import app.tasks.HomeSupport;

import c9.p_2;

import l9.c0_2;
import l9.t_2;

/**
 * Balance refresh for an InnerUsageFragment. The body runs in a single pass with no suspension
 * point.
 */
public final class RefreshBalanceCoroutine extends w8.h_2 implements p_2 {
    public final BalanceFragment.InnerUsageFragment fragment;

    public RefreshBalanceCoroutine(BalanceFragment.InnerUsageFragment fragment, u8.e_2 completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final u8.e_2 a(Object value, u8.e_2 completion) {
        return new RefreshBalanceCoroutine(this.fragment, completion);
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((RefreshBalanceCoroutine) a((t_2) coroutineScope, (u8.e_2) continuation)).j(r8.i_2.a);
    }

    /**
     * The loading flag goes TRUE, then back to FALSE right after the fetch is launched, not when
     * it finishes. Neither launch is awaited, and the result is always the unit value.
     */
    @Override
    public final Object j(Object result) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        Log.d("InnerUsageFragment", "refreshData: called");
        BalanceFragment.InnerUsageFragment fragment = this.fragment;
        fragment.getViewModel().loadingFlag.k(Boolean.TRUE);

        String prefsTag = AppPrefs.TAG;
        String userId = HomeSupport.getSettingsStore(fragment.V()).getUserId();

        Context currentContext = fragment.n();
        // If n() is null, the flag is reset so the spinner does not stay on, and both launches are
        // skipped.
        if (currentContext == null) {
            fragment.getViewModel().loadingFlag.k(Boolean.FALSE);
            return r8.i_2.a;
        }

        q6.a_2.l(r9.d_2.c0(fragment.getViewModel()), c0_2.b,
            new BalanceFetchContinuation(fragment, userId, null), 2);

        fragment.getViewModel().loadingFlag.k(Boolean.FALSE);

        // n() is checked again before the second launch.
        if (fragment.n() == null) {
            return r8.i_2.a;
        }

        q6.a_2.l(r9.d_2.c0(fragment.getViewModel()), c0_2.b,
            new BalanceSyncContinuation(fragment, userId, null), 2);
        return r8.i_2.a;
    }
}
