package com.fentario.ilias.fragments.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fentario.ilias.R;

/** Safe-Args directions from the home host (nav_home_fragment), written by hand (this build generates none). */
public final class HomeFragmentDirections {
    private HomeFragmentDirections() {
    }

    /** To the "menu" destination: the profile screen (nav_menu_fragment). */
    public static NavDirections actionHomeFragmentToMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_menuFragment);
    }
}
