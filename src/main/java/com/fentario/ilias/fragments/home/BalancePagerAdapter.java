package com.fentario.ilias.fragments.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class BalancePagerAdapter extends FragmentStateAdapter {
    public BalancePagerAdapter(Fragment fragment) {
        super(fragment);
        i6.b_2.k("f", fragment);
    }

    /**
     * Always reports two pages, whatever the data.
     */
    @Override
    public final int a() {
        return 2;
    }
}
