/*
 * Item-selection listener type adding no members to NavigationBarView.OnItemSelectedListener.
 */
package app.ui.bottomnav;

import com.google.android.material.navigation.NavigationBarView;

public interface MenuItemListener extends NavigationBarView.OnItemSelectedListener {
}
