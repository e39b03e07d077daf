package com.fentario.ilias.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.fentario.ilias.R

/** The app's start: hosts the navigation graph and owns the support action bar. */
class MainActivity : AppCompatActivity() {
    private val navController get() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val topLevel = setOf(R.id.nav_splash_fragment, R.id.nav_login_fragment, R.id.nav_home_fragment)
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder(topLevel).build())
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
