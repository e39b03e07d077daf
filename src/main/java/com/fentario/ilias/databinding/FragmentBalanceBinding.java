/*
 * Holds the views of the balance screen's layout under a LinearLayout root: a user data card with
 * name, phone and money texts, and a tab layout above a view pager. Callers reach it only through
 * bind, since the constructor is private. The constructor finds each view by id once, and getRoot
 * hands the root back to the caller.
 */
package com.fentario.ilias.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.fentario.ilias.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_balance, written by hand (this build generates none). */
public final class FragmentBalanceBinding {
    private final LinearLayout rootView;
    public final MaterialCardView fragmentHomeUserDataCard;
    public final TextView fragmentHomeUserDataName;
    public final TextView fragmentHomeUserDataPhone;
    public final TextView fragmentHomeUserDataMoney;
    public final TabLayout fragmentBalanceTabLayout;
    public final ViewPager2 fragmentBalanceViewPager;

    /**
     * Each lookup runs once here. An id missing from the inflated layout leaves its field null,
     * and the caller only finds out on first use.
     */
    private FragmentBalanceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.fragmentHomeUserDataCard = rootView.findViewById(R.id.fragment_home_user_data_card);
        this.fragmentHomeUserDataName = rootView.findViewById(R.id.fragment_home_user_data_name);
        this.fragmentHomeUserDataPhone = rootView.findViewById(R.id.fragment_home_user_data_phone);
        this.fragmentHomeUserDataMoney = rootView.findViewById(R.id.fragment_home_user_data_money);
        this.fragmentBalanceTabLayout = rootView.findViewById(R.id.fragment_balance_tab_layout);
        this.fragmentBalanceViewPager = rootView.findViewById(R.id.fragment_balance_view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException unless the view passed is the layout's LinearLayout root
     * itself, not one of its children.
     */
    public static FragmentBalanceBinding bind(View rootView) {
        return new FragmentBalanceBinding((LinearLayout) rootView);
    }
}
