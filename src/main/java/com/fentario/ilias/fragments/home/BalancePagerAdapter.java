/*
 * Supplies the two pages of a ViewPager2 inside the given fragment. Each page is a new
 * BalanceFragment.InnerUsageFragment whose argument bundle holds a UsageType name under
 * ARG_USAGE_TYPE.
 */
package com.fentario.ilias.fragments.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cache.UsageType;

import kotlin.jvm.internal.Intrinsics;

public final class BalancePagerAdapter extends FragmentStateAdapter {
    public BalancePagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "f");
    }

    @Override
    public final int getItemCount() {
        // Fixed at two pages. createFragment maps every position other than 0 to FOREIGN, so a
        // larger count would only add more FOREIGN pages.
        return 2;
    }

    /** Page 0 is the local usage, any other the foreign usage (as the tab titles). */
    @Override
    public final Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        // Stores the enum's name string rather than the enum itself; for example, position 1
        // stores "FOREIGN".
        arguments.putString("ARG_USAGE_TYPE", (position == 0 ? UsageType.LOCAL : UsageType.FOREIGN).name());
        BalanceFragment.InnerUsageFragment page = new BalanceFragment.InnerUsageFragment();
        page.setArguments(arguments);
        return page;
    }
}
