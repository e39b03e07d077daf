package com.fentario.ilias.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.fentario.ilias.R

/**
 * Configures a widget being added (the host starts it with APPWIDGET_CONFIGURE and the widget id):
 * hosts the configurator HomeFragment under an app bar; the fragment sets the result and finishes.
 */
class WidgetConfiguratorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_configurator)
        // The app bar that the configurator's menu (Done), Up (cancel) and title show on.
        setSupportActionBar(findViewById(R.id.activity_widget_configurator_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Shows the home-screen wallpaper behind the preview. */
    fun showWallpaper(drawable: Drawable) {
        findViewById<ImageView>(R.id.activity_widget_configurator_wallpaper).setImageDrawable(drawable)
    }
}
