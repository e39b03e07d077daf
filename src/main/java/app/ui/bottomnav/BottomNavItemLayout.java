package app.ui.bottomnav;

import com.fentario.ilias.R;

import app.navigation.BaseItemLayout;

/**
 * Supplies the bottom-navigation item layout and default margin resources to BaseItemLayout.
 */
public final class BottomNavItemLayout extends BaseItemLayout {

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    /**
     * Passes null to the base constructor.
     */
    protected BottomNavItemLayout() {
        super(null);
    }
}
