/*
 * Schedules a renewal notification from the IO dispatcher. It passes the current epoch
 * milliseconds, the fragment's context and the stored user id. requireContext throws if the
 * fragment is not attached.
 */
package app.tasks

import app.notifications.ScheduleRenewalNotification
import app.prefs.AppPrefs
import com.fentario.ilias.fragments.home.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun SettingsSessionSync(fragment: SettingsFragment, prefs: AppPrefs) {
    val context = fragment.requireContext()
    val username = prefs.getUserId()
    val now = Date().time
    withContext(Dispatchers.IO) { ScheduleRenewalNotification(0L, now, context, username, true).run() }
}
