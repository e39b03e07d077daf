/*
 * Navigation bar item view for the bottom menu. It supplies the bottom-navigation item layout and
 * default margin dimension resources that the Material NavigationBarItemView base uses.
 */
package app.ui.bottomnav;

import com.fentario.ilias.R;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavItemLayout extends NavigationBarItemView {

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    protected BottomNavItemLayout(Context context) {
        super(context);
    }
}
