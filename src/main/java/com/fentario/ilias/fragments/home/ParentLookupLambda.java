package com.fentario.ilias.fragments.home;

import c9.a_2;

public final class ParentLookupLambda extends d9.f_2 implements a_2 {
    public final BalanceFragment.InnerUsageFragment fragment;

    public ParentLookupLambda(BalanceFragment.InnerUsageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        // Applies W() three times, starting from the fragment, on every b() call.
        return fragment.W().W().W();
    }
}
