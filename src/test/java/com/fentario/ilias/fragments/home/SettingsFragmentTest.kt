/*
 * Exercises the settings screens of MainActivity for a logged-in user against a local AccountSite
 * server. The tests cover the info entries, the entries a free user cannot use, settings read back
 * by the code that uses them, the dynamic colour switch, logout and the developer screen. setUp
 * stores the server URL and the user id and logs in through the cached repository before any
 * activity exists. Each test then builds its own activity and reaches settings through
 * openSettings or shownSettings. until idles the main looper until a condition holds, offMain runs
 * blocking work on a worker thread meanwhile, and buyPro completes a purchase so the pro-only
 * settings become enabled.
 */
package com.fentario.ilias.fragments.home

import accountsite.AccountSite
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.billing.ProductDetailsLoader
import app.billing.PurchaseFlowCallback
import app.billing.PurchaseLauncher
import app.debug.DebugUtils
import app.prefs.PrefKey
import app.programmed.ProgrammedNotificationType
import app.tasks.HomeSupport
import app.tasks.MultiFactory2
import app.util.WidgetUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.fentario.ilias.R
import com.fentario.ilias.activities.MainActivity
import com.google.android.material.color.MaterialColors
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings screens of a logged-in user (seeded account 10254871 of the stand-in site), opened from the app bar. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val user = "10254871"
    private lateinit var site: AccountSite
    private lateinit var context: Context
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        site = AccountSite.start()
        context = ApplicationProvider.getApplicationContext()
        // Set before any activity is built, so the app starts with debug logging off.
        DebugUtils.debugLogging = false
        val prefs = HomeSupport.getSettingsStore(context)
        prefs.putString2(PrefKey.API_URL, site.baseUrl())
        prefs.putString2(PrefKey.AUTH_LOGGED_USERID, user)
        offMain { runBlocking { MultiFactory2.getCacheInstance(context).loginWithCredentialsTask(context, user, "Prova-2024!") } }
    }

    @After
    fun tearDown() = site.stop()

    /** Idles the main looper until the condition holds (the settings jobs run on IO threads and post back). */
    private fun until(condition: () -> Boolean) {
        // A 10-second deadline; this loop does not sleep between idles.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs a database or site job off the main thread (Room and Volley need it), idling the main looper meanwhile. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        // result is written by the worker and read only after until has seen the thread end.
        val worker = thread { result = block() }
        until { !worker.isAlive }
        // T may be nullable, so an absent result passes through the cast as null.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * A getter, so it always reads the nav host of the current activity, which several tests
     * replace.
     */
    private val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    /** Starts the app at home and opens the settings from the app bar. */
    private fun openSettings(): SettingsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for home to be the current destination before the app bar item is clicked.
        until { navController.currentDestination?.id == R.id.nav_home_fragment }
        // Robolectric's clickMenuItem passes the item to the activity's options item handling, as
        // a tap on the app bar would.
        shadowOf(activity).clickMenuItem(R.id.menu_home_settings)
        return shownSettings()
    }

    /** The settings fragment once it is the shown destination. */
    private fun shownSettings(): SettingsFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The primary navigation fragment becomes a SettingsFragment only once the navigation has
        // finished.
        until { host.childFragmentManager.primaryNavigationFragment is SettingsFragment }
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    private fun SettingsFragment.pref(key: String) = findPreference<Preference>(key)!!

    /**
     * Calls the fragment's own click handling for that preference directly.
     */
    private fun SettingsFragment.click(key: String) = onPreferenceTreeClick(pref(key))

    /**
     * Opens the notifications database, reads the renewal reminders synchronously and closes it;
     * callers run it through offMain for that reason.
     */
    private fun reminders() = MultiFactory2.getNotificationsDatabase(context).run {
        getNotificationProgrammedDao().allNotificationsProgrammedByTypeSync(ProgrammedNotificationType.RENEWAL_REMINDER).also { close() }
    }

    private fun buyPro() {
        val billing = HomeSupport.getBillingManager(context)
        // The first connect loads details for the single product id, which fill billing.cache read
        // below.
        billing.connect(context, ProductDetailsLoader({}, arrayListOf("app_pro_version"), billing), false)
        shadowOf(Looper.getMainLooper()).idle()
        // Makes the next purchase flow succeed.
        BillingClient.approveNextPurchase(context)
        // A second activity serves as the buyer that launches the purchase flow.
        val buyer = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val details = billing.cache["app_pro_version"] as ProductDetails
        billing.connect(buyer, PurchaseLauncher(PurchaseFlowCallback(buyer), details, billing, buyer), true)
        shadowOf(Looper.getMainLooper()).idle()
        // Checked here, so a failed purchase shows up in buyPro rather than later in the test.
        assertTrue(billing.isProPurchased())
    }

    @Test
    fun infoEntriesAndWebPagesAndBackToHome() {
        val settings = openSettings()
        // The version entry's summary is expected to show the version name with the version code
        // in brackets.
        assertEquals("2.1.2 (107)", settings.pref("settings_info_version").summary)
        settings.click("settings_info_faq")
        // The FAQ entry opens its page through a chooser that wraps the view intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://app-site.example/faq/", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        // Up navigation from settings must land back on home.
        activity.onSupportNavigateUp()
        until { navController.currentDestination?.id == R.id.nav_home_fragment }
    }

    @Test
    fun opensFromTheLoginInfoButtonWithoutTheAccountEntries() {
        // With these stored values the test expects the login screen, whose info button opens the
        // settings.
        HomeSupport.getSettingsStore(context).putString2(PrefKey.AUTH_LOGGED_USERID, "")
        HomeSupport.getSettingsStore(context).putBoolean2(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { activity.findViewById<View>(R.id.fragment_login_info_button) != null }
        activity.findViewById<View>(R.id.fragment_login_info_button).performClick()
        val settings = shownSettings()
        shadowOf(Looper.getMainLooper()).idle()
        // Opened from login, the account category is hidden while the info category stays shown.
        assertFalse(settings.pref("settings_category_account").isVisible)
        assertTrue(settings.pref("settings_category_info").isVisible)
        activity.onBackPressedDispatcher.onBackPressed()
        until { navController.currentDestination?.id == R.id.nav_login_fragment }
    }

    @Test
    fun freeUserIsRefusedTheProOnlySettings() {
        val settings = openSettings()
        // Without buyPro, the flavour summary is the lite string.
        assertEquals(context.getString(R.string.fragment_settings_info_app_flavor_lite), settings.pref("settings_info_flavor").summary)
        for (key in listOf("settings_general_app_theme", "settings_widgets_refresh_rate", "settings_notifications_renewals", "settings_general_switch_account")) {
            // Each key is the failure message if its preference is enabled.
            assertFalse(key, settings.pref(key).isEnabled)
        }
    }

    @Test
    fun changedSettingsAreReadBackByTheCodeThatUsesThem() {
        buyPro()
        val settings = openSettings()
        assertTrue(settings.pref("settings_widgets_refresh_rate").isEnabled)
        // Widget refresh rate: the widgets' alarm repeats at the new rate.
        settings.pref("settings_widgets_refresh_rate").callChangeListener("180")
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Reads the most recently scheduled alarm.
        assertEquals(180 * 60_000L, alarms.scheduledAlarms.last().interval)
        // Account name: stored as the saved account's name (the balance title shows it).
        settings.pref("settings_account_name").callChangeListener("Casa")
        // Reloads the credential on a worker thread on each poll until the stored name changes.
        until { offMain { WidgetUtils.loadCredential(context, user)?.name } == "Casa" }
        // Contacts names off: the lists stop looking up contact names.
        HomeSupport.getSettingsStore(context).putBoolean2(PrefKey.SHOW_CONTACTS, true)
        settings.pref("settings_general_contacts_names").callChangeListener(false)
        // The change is expected to go straight to the settings store.
        assertFalse(HomeSupport.getSettingsStore(context).getShowContacts())
        // Renewal reminders on: the registration reads it and programs the account's reminder.
        settings.pref("settings_notifications_renewals").callChangeListener(true)
        // Polls the reminder table until at least one renewal reminder row exists.
        until { offMain { reminders() }.isNotEmpty() }
    }

    @Test
    fun materialYouGivesTheRestartedAppTheSystemColoursAndOffGivesBackTheThemesOwn() {
        buyPro()
        // The theme's own primary colour, compared with the restarted activity's primary colour.
        val own = context.getColor(R.color.primary)
        val colorPrimary = { a: MainActivity -> MaterialColors.getColor(a, R.attr.colorPrimary, 0) }
        // Runs once with the switch on and once off, each time from a fresh activity opened by
        // openSettings.
        for (on in listOf(true, false)) {
            openSettings().pref("settings_general_material_you").callChangeListener(on)
            // The switch is expected to restart the app, and the recorded intent is used to build
            // the restarted activity.
            val restart = shadowOf(activity).nextStartedActivity
            // With the switch on, the restarted activity's primary colour must differ from the
            // theme's own; with it off, the two must be equal.
            assertEquals(!on, own == colorPrimary(Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()))
        }
    }

    @Test
    fun logoutLandsOnLoginWithTheUserClearedAlsoAtTheNextStart() {
        val settings = openSettings()
        settings.click("settings_general_logout")
        until { navController.currentDestination?.id == R.id.nav_login_fragment }
        // The saved credential for the user is gone.
        assertNull(offMain { WidgetUtils.loadCredential(context, user) })
        // The cached repository holds no credential either.
        assertNull(MultiFactory2.getCacheInstance(context).credential)
        // The next start finds no saved account behind the stored id: the login screen, not an empty home.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { navController.currentDestination?.id == R.id.nav_login_fragment }
    }

    @Test
    fun developerScreenSharesAndClearsTheLogAndShowsARenewalNotification() {
        val settings = openSettings()
        // Ten clicks on the version entry are expected to reveal the developer entry.
        repeat(10) { settings.click("settings_info_version") }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.pref("settings_info_developer").isVisible)
        // The developer keys below are clicked through this same settings fragment reference.
        settings.click("settings_info_developer")

        settings.click("settings_developer_send_log")
        // The share intent appears only after the log has been collected, so the test waits for
        // it.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The log is expected in the app's files directory.
        val log = File(context.filesDir, "log.txt")
        assertTrue(log.readText().contains("D/SettingsFragment: settings_developer_send_log: started to collect logcat"))

        settings.click("settings_developer_clear_log")
        // The toast marks the end of clearing, after which the file must be gone.
        until { ShadowToast.getTextOfLatestToast() == "Log cleared" }
        assertFalse(log.exists())

        settings.click("settings_developer_show_renewal_notification")
        // Waits until any notification has been posted.
        until { shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
    }
}
