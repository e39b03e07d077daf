package app.handlers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.notifications.NotificationSchedule
import app.notifications.NotificationsRegisterTask
import app.notifications.NotificationsUnregisterTask
import app.programmed.NotificationEntity
import app.programmed.ProgrammedNotificationType
import com.fentario.ilias.notifications.NotificationsReceiverShow
import com.fentario.ilias.notifications.models.NotificationsProgrammedDatabase

/**
 * Renewal reminders: one "notificationsProgrammed" row per account's offer end, and an alarm that brings
 * it to NotificationsReceiverShow. The reminder comes three days before the offer end; a postponed one the
 * day before, and it can't be postponed again.
 */
object NotificationsHandler {
    private const val DAY = 24L * 60 * 60 * 1000
    private const val REMINDER_ADVANCE = 3 * DAY
    private const val POSTPONED_ADVANCE = DAY

    suspend fun register(context: Context) = NotificationsRegisterTask(context).run()

    suspend fun unregister(context: Context) = NotificationsUnregisterTask(context).run()

    /** Stores a new, not yet shown reminder for the offer end [offerEnd] of [userId]. */
    fun createRenewalNotification(db: NotificationsProgrammedDatabase, userId: String, offerEnd: Long): NotificationEntity {
        val canBePostponed = if (offerEnd - POSTPONED_ADVANCE > System.currentTimeMillis()) 1 else 0
        val type = ProgrammedNotificationType.RENEWAL_REMINDER.ordinal
        val id = db.getNotificationProgrammedDao()
            .insert(NotificationEntity(0, userId, 0, null, 0, canBePostponed, offerEnd, offerEnd, type))
        return NotificationEntity(id, userId, 0, null, 0, canBePostponed, offerEnd, offerEnd, type)
    }

    /** Sets the alarm of [entity] (a time already past fires at once). */
    fun scheduleNotificationToAlarm(context: Context, db: NotificationsProgrammedDatabase, entity: NotificationEntity) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, scheduleOf(entity).time, getAlarmPendingIntent(context, entity))
    }

    /**
     * The alarm's broadcast to NotificationsReceiverShow; each reminder has its own, its row id as the request
     * code, so that setting, postponing or cancelling one leaves the others' alarms alone.
     */
    fun getAlarmPendingIntent(context: Context, entity: NotificationEntity): PendingIntent {
        val intent = Intent(context, NotificationsReceiverShow::class.java)
            .setAction("com.example.ilias.intent.show_notification")
            .setType(ProgrammedNotificationType.RENEWAL_REMINDER.name)
            .putExtra("USER_RENEWAL_DATE_UNIX", entity.finalDeadline)
            .putExtra("NOTIFICATION_ID", entity.id)
            .putExtra("USER_CAN_POSTPONE", scheduleOf(entity).canBePostponed)
            .putExtra("USER_ID", entity.userId)
        return PendingIntent.getBroadcast(
            context, entity.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun scheduleOf(entity: NotificationEntity): NotificationSchedule {
        val end = entity.finalDeadline ?: entity.scheduledAt ?: 0L
        return if (entity.hasPostponed == 1) NotificationSchedule(false, end - POSTPONED_ADVANCE)
        else NotificationSchedule(entity.canBePostponed == 1, end - REMINDER_ADVANCE)
    }
}
