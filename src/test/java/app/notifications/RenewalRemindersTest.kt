/*
 * Checks renewal reminders end to end under Robolectric. saveAccount writes a credential and a
 * cached general-info row with an offer end, and NotificationsHandler.register then creates the
 * reminder rows and alarms. The show, action and boot receivers are driven with the saved alarm
 * intents or with hand-built intents. Database work goes through io on the IO dispatcher, and
 * until polls the main looper because the receivers finish on other threads. With offerEnd five
 * days away, a reminder set three days before the offer end fires two days from now.
 */
package app.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheDatabaseHolder
import app.cache.GeneralInfoRoom
import app.compat.Attributes
import app.database.dao.Credential
import app.handlers.NotificationsHandler
import app.prefs.AppPrefs
import app.prefs.PrefKey
import app.programmed.NotificationEntity
import app.programmed.ProgrammedNotificationType
import app.tasks.HomeSupport
import app.tasks.MultiFactory2
import com.fentario.ilias.models.CacheDatabase
import com.fentario.ilias.notifications.NotificationsReceiverAction
import com.fentario.ilias.notifications.NotificationsReceiverShow
import com.fentario.ilias.receivers.BootCompletedReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AppHelpers

/** Renewal reminders of a saved account whose offer ends in five days. */
@RunWith(RobolectricTestRunner::class)
class RenewalRemindersTest {
    /**
     * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Computed once per test instance, so every expected time in a test comes from the same value.
     */
    private val offerEnd = System.currentTimeMillis() + 5 * day

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Waits for what the receivers hand to threads and coroutines. */
    private fun until(done: () -> Boolean) {
        // 300 rounds, each with a 10 ms sleep, allow about three seconds before the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Writes both the saved credential and the cached offer end for one account, with defaults for
     * the first account.
     */
    private fun saveAccount(end: Long, userId: String = "u1", name: String = "Ada Lovelace") = io {
        AppHelpers.buildCredentialsDatabase(context).run {
            credentialDao().insert(Credential(userId, name, "3330001111", "enc", "c=1", 0, ""))
            close()
        }
        // The fifth argument is the offer end from which the reminder times are derived.
        CacheDatabaseHolder(context).getGeneralInfoDao().insert(GeneralInfoRoom(userId, "3330001111", name, "5,00", end, 0L))
    }

    private fun rows(): List<NotificationEntity> = io {
        val db = MultiFactory2.getNotificationsDatabase(context)
        // Reads only RENEWAL_REMINDER rows and closes the database after the read.
        db.getNotificationProgrammedDao().allNotificationsProgrammedByTypeSync(ProgrammedNotificationType.RENEWAL_REMINDER)
            .also { db.close() }
    }

    @Before
    fun setUp() {
        // Dropping these singletons makes each test open fresh preferences and cache databases,
        // rather than ones left from an earlier test.
        AppPrefs.instance = null
        CacheDatabase.instance?.close()
        CacheDatabase.instance = null
        HomeSupport.getSettingsStore(context).putString2(PrefKey.AUTH_LOGGED_USERID, "u1")
        HomeSupport.getSettingsStore(context).putBoolean2(PrefKey.NOTIFICATIONS_RENEWAL, true)
    }

    @Test
    fun registerSchedulesAReminderBeforeTheOfferEnd() {
        saveAccount(offerEnd)
        io { NotificationsHandler.register(context) }
        // The stored row keeps the offer end itself as scheduledAt.
        assertEquals(offerEnd, rows().single().scheduledAt)
        // The alarm fires three days before the offer end: with an end five days away, that is two
        // days from now.
        assertEquals(offerEnd - 3 * day, alarms.peekNextScheduledAlarm()?.triggerAtTime)
    }

    @Test
    fun theAlarmShowsTheReminderOnTheRenewalChannel() {
        saveAccount(offerEnd)
        io { NotificationsHandler.register(context) }
        // The saved intent of the PendingIntent is what the alarm would deliver to the show
        // receiver.
        val intent = shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent
        val shownFrom = System.currentTimeMillis()
        NotificationsReceiverShow().onReceive(context, intent)
        until { notifications.allNotifications.isNotEmpty() }
        assertEquals(Attributes.RENEWAL_CHANNEL_ID, notifications.allNotifications.single().channelId)
        // Showing a reminder marks its row: hasShown becomes 1, and shownOn falls between the
        // times taken before and after.
        assertEquals(1, rows().single().hasShown)
        assertTrue(rows().single().shownOn!! in shownFrom..System.currentTimeMillis())
    }

    @Test
    fun twoAccountsGetAnAlarmEachThatShowsItsOwnReminder() {
        saveAccount(offerEnd)
        saveAccount(offerEnd + day, "u2", "Alan Turing")
        io { NotificationsHandler.register(context) }
        val scheduled = alarms.scheduledAlarms
        // The second account ends a day later, so its alarm is offerEnd minus two days. The times
        // are compared as a set, which ignores their order.
        assertEquals(setOf(offerEnd - 3 * day, offerEnd - 2 * day), scheduled.map { it.triggerAtTime }.toSet())
        scheduled.forEach { NotificationsReceiverShow().onReceive(context, shadowOf(it.operation).savedIntent) }
        until { notifications.allNotifications.size == 2 }
        // android.text is the body extra of the notification. Each reminder must name its own
        // account holder.
        val texts = notifications.allNotifications.map { it.extras.getString("android.text")!! }
        assertTrue(texts.any { "Ada Lovelace" in it } && texts.any { "Alan Turing" in it })
    }

    @Test
    fun aPastDueReminderIsShownAtOnce() {
        val past = System.currentTimeMillis() - day
        saveAccount(past)
        io {
            val db = MultiFactory2.getNotificationsDatabase(context)
            // A row that is already past due is inserted before register, and register shows it
            // without an alarm firing.
            db.getNotificationProgrammedDao().insert(NotificationEntity(0, "u1", 0, null, 0, 0, past, past, 0))
            db.close()
            NotificationsHandler.register(context)
        }
        until { notifications.allNotifications.isNotEmpty() }
        assertEquals(1, rows().single().hasShown)
    }

    @Test
    fun turningRemindersOffClearsThem() {
        saveAccount(offerEnd)
        io { NotificationsHandler.register(context) }
        // Turning the setting off and registering again removes both the rows and the alarms.
        HomeSupport.getSettingsStore(context).putBoolean2(PrefKey.NOTIFICATIONS_RENEWAL, false)
        io { NotificationsHandler.register(context) }
        assertTrue(rows().isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun postponingSchedulesTheReminderAgain() {
        saveAccount(offerEnd)
        io { NotificationsHandler.register(context) }
        val id = rows().single().id
        // POSTPONE with the row id sets hasPostponed and moves the alarm to one day before the
        // offer end.
        NotificationsReceiverAction().onReceive(
            context, Intent(context, NotificationsReceiverAction::class.java).setType("POSTPONE").putExtra("NOTIFICATION_ID", id)
        )
        until { rows().single().hasPostponed == 1 && alarms.peekNextScheduledAlarm()?.triggerAtTime == offerEnd - day }
    }

    @Test
    fun theBootBroadcastReArmsTheReminders() {
        saveAccount(offerEnd)
        // A boot broadcast alone, with no register call, creates the row and the alarm again.
        BootCompletedReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        until { alarms.peekNextScheduledAlarm() != null }
        assertEquals(offerEnd, rows().single().scheduledAt)
    }
}
