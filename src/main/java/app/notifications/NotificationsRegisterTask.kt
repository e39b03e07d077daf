package app.notifications

import android.app.AlarmManager
import android.content.Context
import android.util.Log
import app.cache.CacheDatabaseHolder
import com.fentario.ilias.BuildConfig
import app.handlers.NotificationsHandler
import app.prefs.PrefKey
import app.programmed.NotificationEntity
import app.programmed.ProgrammedNotificationType
import app.tasks.HomeSupport
import app.tasks.MultiFactory2
import app.util.WidgetUtils
import util.AppHelpers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Registers the notifications for all the users
 *
 * The steps to reconcile the notifications (for each user) are:
 * 1. Check that the user has a saved generalInfo with an offer end and is in the auth list
 * 2. Search for a programmed notification
 *   a. If present and matching the offer end, check if shown; if not shown yet and already
 *      due, send it now, else schedule it
 *   b. If present but no longer matching the offer end, replace it with a new entry
 * 3. Create and schedule the renewal notification entry
 */
class NotificationsRegisterTask(private val context: Context) {

    suspend fun run() {
        if (BuildConfig.DEBUG) Log.d("e", "register: called")

        // Check for at least one saved user, else disable the notifications
        if (WidgetUtils.loadCredentials(context).isEmpty() || HomeSupport.getSettingsStore(context).getUserId().isEmpty()) {
            if (BuildConfig.DEBUG) Log.d(
                "e",
                "register: no account saved, unregistering notifications"
            )
            NotificationsHandler.unregister(context)
            return
        }

        // Check if the user enabled the renewal notifications
        if (!HomeSupport.getSettingsStore(context).getBoolean(
                PrefKey.NOTIFICATIONS_RENEWAL, false
            )
        ) {
            NotificationsHandler.unregister(context)
            return
        }

        // Opened only after the early returns, because those paths never reach the close at the
        // end.
        val appDatabase = MultiFactory2.getNotificationsDatabase(context)
        val notificationsProgrammed =
            appDatabase.getNotificationProgrammedDao().allNotificationsProgrammedByTypeSync(ProgrammedNotificationType.RENEWAL_REMINDER)

        // The cache must be initialized before its database is read below.
        CacheDatabaseHolder.getInstance(context)
        CacheDatabaseHolder.getInstance(context).getGeneralInfoDao().allGeneralInfoSync().forEach { generalInfo ->
            if (generalInfo.offerEnd == null) {
                Log.e("e", "register: offerEnd is null for userId=${generalInfo.userId}")
                return@forEach
            }

            val userId = generalInfo.userId
            // The user must have saved credentials
            var isUserInAuthList = false
            // An empty userId is never looked up, so that user counts as not in the auth list and
            // is skipped.
            if (userId.isNotEmpty()) {
                val credentialsDatabase = AppHelpers.buildCredentialsDatabase(context)
                val credential = credentialsDatabase.credentialDao().findByUserId(userId)
                // The credentials database is opened and closed once for each user.
                credentialsDatabase.close()
                isUserInAuthList = credential != null
            }
            if (!isUserInAuthList) {
                Log.e("e", "register: generalInfo present but user not in auth list for userId=$userId")
                return@forEach
            }

            val notification = notificationsProgrammed.find { it.userId == userId }

            if (notification != null) {
                if (BuildConfig.DEBUG) Log.d("e", "handleRenewalNotification: notification is present?=$notification")

                val notificationRef = Ref.ObjectRef<NotificationEntity>()
                notificationRef.element = notification
                val scheduledAt = notification.scheduledAt

                // User has an associated generalInfo
                if (generalInfo.offerEnd == scheduledAt && scheduledAt != null) {
                    if (notificationRef.element.hasShown == 0) {
                        // The notification was not shown yet
                        if (Date(notificationRef.element.scheduledAt!!).before(Date())) {
                            // The notification is already due: send it now
                            MainScope().launch {
                                PostponedNotificationSender(
                                    context,
                                    notificationRef
                                ).run()
                            }
                            // launch returns at once, so the shown time is stored without waiting
                            // for the send to finish.
                            appDatabase.getNotificationProgrammedDao()
                                .setShown(notificationRef.element.id, Date().time)
                        } else {
                            NotificationsHandler.scheduleNotificationToAlarm(
                                context,
                                appDatabase,
                                notificationRef.element
                            )
                        }
                    } else if (notificationRef.element.hasPostponed == 1) {
                        // The notification was postponed: schedule it again
                        NotificationsHandler.scheduleNotificationToAlarm(
                            context,
                            appDatabase,
                            notificationRef.element
                        )
                    }
                } else {
                    // The offer end changed: replace the notification
                    appDatabase.getNotificationProgrammedDao().deleteNotification(notificationRef.element)
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(NotificationsHandler.getAlarmPendingIntent(context, notificationRef.element))
                    // offerEnd was checked for null above, so the assertion holds here.
                    notificationRef.element = NotificationsHandler.createRenewalNotification(appDatabase, userId, generalInfo.offerEnd!!)
                    NotificationsHandler.scheduleNotificationToAlarm(context, appDatabase, notificationRef.element)
                }
            }

            // Only a user without an entry gets a new one.
            if (notification == null) NotificationsHandler.scheduleNotificationToAlarm(
                context,
                appDatabase,
                NotificationsHandler.createRenewalNotification(appDatabase, userId, generalInfo.offerEnd!!)
            )
        }
        appDatabase.close()
    }
}
