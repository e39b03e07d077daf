/*
 * Observer body that sets the usage page's swipe refresh spinner from each loading Boolean it
 * receives. In debug builds it first logs the view model's current loadingFlag.
 */
package com.fentario.ilias.fragments.home;

import android.util.Log;

import com.fentario.ilias.databinding.FragmentBalanceInnerUsageNewBinding;
import com.fentario.ilias.BuildConfig;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingLambda extends Lambda implements Function1 {
    public final BalanceFragment.InnerUsageFragment fragment;

    public SetLoadingLambda(BalanceFragment.InnerUsageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isLoading = (Boolean) obj;
        if (BuildConfig.DEBUG) {
            Log.d("InnerUsageFragment", "loading is " + this.fragment.getViewModel().loadingFlag.getValue());
        }
        FragmentBalanceInnerUsageNewBinding binding = this.fragment.binding;
        // Both checks throw: the first when the page's binding has been cleared, the second when a
        // null value arrives. This must therefore run only while the view exists and only with
        // TRUE or FALSE.
        Intrinsics.checkNotNull(binding);
        Intrinsics.checkNotNull(isLoading);
        // TRUE shows the spinner and FALSE hides it.
        binding.swipeRefresh.setRefreshing(isLoading);
        return Unit.INSTANCE;
    }
}
