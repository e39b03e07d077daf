package app.ui.bottomnav;

import app.navigation.MenuViewCallback;

/**
 * Marker interface. It adds nothing to MenuViewCallback.
 */
public interface MenuViewListener extends MenuViewCallback {
}
