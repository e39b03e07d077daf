/*
 * Returns the fragment's third ancestor fragment each time it is invoked. requireParentFragment
 * throws IllegalStateException at any level that has no parent fragment, so the fragment must be
 * nested at least three deep.
 */
package com.fentario.ilias.fragments.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentLookupLambda extends Lambda implements Function0 {
    public final BalanceFragment.InnerUsageFragment fragment;

    public ParentLookupLambda(BalanceFragment.InnerUsageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Applies requireParentFragment() three times, starting from the fragment, on every
        // invoke() call.
        return fragment.requireParentFragment().requireParentFragment().requireParentFragment();
    }
}
