/*
 * Item-reselection listener type adding no members to NavigationBarView.OnItemReselectedListener.
 */
package app.ui.bottomnav;

import com.google.android.material.navigation.NavigationBarView;

public interface MenuViewListener extends NavigationBarView.OnItemReselectedListener {
}
