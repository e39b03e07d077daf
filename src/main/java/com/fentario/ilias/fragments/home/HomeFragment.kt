/*
 * Hosts the home screens under a bottom navigation, swapping one child fragment into a container
 * for each selected item. It first checks that a user id is stored and that it still has a saved
 * account. The screens map turns a navigation item id into a factory, and show replaces the
 * container's fragment with a new instance from it. A menu provider tied to the view's lifecycle
 * opens the settings or pro destinations through the navigation controller.
 */
package com.fentario.ilias.fragments.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.billing.Navigator
import app.tasks.HomeSupport
import app.util.WidgetUtils
import com.fentario.ilias.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Home host: a bottom navigation over the home screens, each shown as a child fragment. */
class HomeFragment : Fragment(R.layout.fragment_home) {
    /**
     * Factories, not instances, so each selection builds a fresh fragment. Item ids outside this
     * map are ignored by show.
     */
    private val screens: Map<Int, () -> Fragment> = mapOf(
        R.id.menu_home_balance to { BalanceFragment() },
        R.id.menu_home_services to { ServicesFragment() },
        R.id.menu_home_voicemail to { VoiceMailFragment() },
        R.id.menu_home_profile to { ProfileFragment() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nobody logged in yet (a new user): the login screen.
        val userId = HomeSupport.getSettingsStore(requireContext()).getUserId()
        if (userId.isEmpty()) {
            Navigator.navigate(this, null, null, 6)
            return
        }
        // No saved account behind the stored id any more (logged out): the login screen too.
        val context = requireContext().applicationContext
        // The credential lookup runs on the IO dispatcher inside the view's lifecycle scope, so it
        // is cancelled if the view is destroyed first. The rest of this method carries on without
        // waiting, so the first screen may already be shown when the redirect happens.
        viewLifecycleOwner.lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { WidgetUtils.loadCredential(context, userId) } == null) Navigator.navigate(this@HomeFragment, null, null, 6)
        }
        val navigation = view.findViewById<BottomNavigationView>(R.id.fragment_home_bottom_navigation)
        navigation.setOnItemSelectedListener { show(it.itemId); true }
        // This runs only on a first creation. After recreation the child fragment manager restores
        // the child it had, and replacing it again would throw away that child's state.
        if (savedInstanceState == null) show(navigation.selectedItemId)
        // The app bar's entries to the settings and to the pro upgrade.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_home_app_bar, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for any other item leaves it to the other menu handlers.
                val destination = when (menuItem.itemId) {
                    R.id.menu_home_settings -> R.id.nav_setting_fragment
                    R.id.menu_home_pro -> R.id.nav_pro_fragment
                    else -> return false
                }
                NavHostFragment.findNavController(this@HomeFragment).navigate(destination)
                return true
            }
        }, viewLifecycleOwner)
    }

    /**
     * commit is asynchronous, so the new child appears only after the current main-thread work
     * finishes.
     */
    private fun show(itemId: Int) {
        val screen = screens[itemId] ?: return
        childFragmentManager.beginTransaction().replace(R.id.fragment_home_container, screen()).commit()
    }
}
