package app.ui.bottomnav;

import app.navigation.MenuItemCallback;

/**
 * Marker interface. It adds nothing to MenuItemCallback.
 */
public interface MenuItemListener extends MenuItemCallback {
}
