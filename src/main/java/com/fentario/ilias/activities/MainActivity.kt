/*
 * Starts the app. It applies the saved night mode and optional dynamic colours, lays the window
 * out edge to edge, and makes the toolbar the action bar wired to the navigation graph in
 * fragmentContainer. The toolbar is hidden on the splash destination and set again when a later
 * destination shows it.
 */
package com.fentario.ilias.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import app.debug.DebugUtils
import app.prefs.PrefKey
import app.tasks.HomeSupport
import com.fentario.ilias.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.DynamicColors

/**
 * The app's start: hosts the navigation graph and owns the support action bar. The splash screen drops
 * the action bar, so it is set again on the next destination.
 */
class MainActivity : AppCompatActivity() {
    private val navController get() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The settings read at start: debug logging, the app theme (a night mode) and Material You.
        DebugUtils.register(this)
        // The theme is stored as a string holding a night-mode constant; with no stored value the
        // app follows the system. Setting it before super.onCreate applies it as the activity is
        // created.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(this).getString("settings_general_app_theme", null)?.toInt() ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        if (HomeSupport.getSettingsStore(this).getBoolean(PrefKey.MATERIAL_YOU, false)) DynamicColors.applyToActivityIfAvailable(this)
        super.onCreate(savedInstanceState)
        // Content now draws under the system bars, so the listener pads the toolbar down by the
        // top inset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }
        setSupportActionBar(toolbar)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.isVisible = destination.id != R.id.nav_splash_fragment
            if (toolbar.isVisible && supportActionBar == null) setSupportActionBar(toolbar)
        }
        // On these destinations the action bar shows no Up arrow.
        val topLevel = setOf(R.id.nav_splash_fragment, R.id.nav_login_fragment, R.id.nav_home_fragment)
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder(topLevel).build())
    }

    /**
     * When the graph has nothing to pop, the default Up handling runs.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
