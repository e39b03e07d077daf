package com.fentario.ilias.fragments.home;

import android.util.Log;

import app.binding.InnerUsageBinding;
import app.config.BuildConfig;

import c9.l_2;

/**
 * Mirrors the loading flag into the swipe refresh spinner. Both the binding and the emitted value
 * are passed to i6.b_2.h before use.
 */
public final class SetLoadingLambda extends d9.f_2 implements l_2 {
    public final BalanceFragment.InnerUsageFragment fragment;

    public SetLoadingLambda(BalanceFragment.InnerUsageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object obj) {
        Boolean isLoading = (Boolean) obj;
        if (BuildConfig.DEBUG) {
            Log.d("InnerUsageFragment", "loading is " + this.fragment.getViewModel().loadingFlag.d());
        }
        InnerUsageBinding binding = this.fragment.binding;
        i6.b_2.h(binding);
        i6.b_2.h(isLoading);
        binding.swipeRefresh.setRefreshing(isLoading);
        return r8.i_2.a;
    }
}
