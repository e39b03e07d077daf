package app.tasks

import app.widget.WidgetUpdater
import com.fentario.ilias.fragments.home.SettingsFragment

/**
 * Only an explicit true syncs; false and null both just refresh.
 */
internal suspend fun syncSettingsFragment(enabled: Boolean?, fragment: SettingsFragment) {
    if (enabled == true) {
        WidgetUpdater.syncWidgets(fragment.requireContext())
    } else {
        WidgetUpdater.refreshWidget(fragment.requireContext())
    }
}
