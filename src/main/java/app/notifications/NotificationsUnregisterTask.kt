package app.notifications

import android.app.AlarmManager
import android.content.Context
import android.util.Log
import com.fentario.ilias.BuildConfig
import app.handlers.NotificationsHandler
import app.programmed.ProgrammedNotificationType
import app.tasks.MultiFactory2

class NotificationsUnregisterTask(private val context: Context) {

    /**
     * Disable the notification handling for each uses, by descheduling the alarms
     */
    suspend fun run() {
        if (BuildConfig.DEBUG) Log.d("e", "unregister: called")
        // Clears every table, which removes stored entries of all types for all users, not only
        // renewal reminders.
        val appDatabase = MultiFactory2.getNotificationsDatabase(context)
        val reminders = appDatabase.getNotificationProgrammedDao().allNotificationsProgrammedByTypeSync(ProgrammedNotificationType.RENEWAL_REMINDER)
        // Disable all the notifications for all the users
        appDatabase.clearAllTables()
        // Deschedule the alarm of the renewal reminders
        if (BuildConfig.DEBUG) Log.d("e", "descheduleNotificationTypeToAlarm: type=RENEWAL_REMINDER")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmManager cancels alarms whose PendingIntent matches this one, so this intent must
        // match the one the alarm was set with.
        reminders.forEach { alarmManager.cancel(NotificationsHandler.getAlarmPendingIntent(context, it)) }
        appDatabase.close()
    }

}
