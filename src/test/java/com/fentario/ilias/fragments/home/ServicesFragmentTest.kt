/*
 * Checks the Services tab of a logged-in MainActivity. The switches should mirror the server's
 * option and service flags. Confirming a toggle should change both the server and the screen,
 * cancelling should change neither, and each sub-screen should show its price and toggle its own
 * flag. setUp starts the server, stores its URL and the user id, logs in on a worker thread while
 * idling the main looper, launches the activity, switches to the services tab and waits for the
 * line settings. Tests reach the fragment and its view model through home, fragment, switch and
 * loading, and wait with idleUntil.
 */
package com.fentario.ilias.fragments.home

import accountsite.AccountSite
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.PrirevexRepository
import app.prefs.PrefKey
import app.tasks.HomeSupport
import com.fentario.ilias.R
import com.fentario.ilias.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** The Services tab of a logged-in MainActivity against the stand-in site (seeded account 10254871). */
@RunWith(RobolectricTestRunner::class)
class ServicesFragmentTest {
    private val user = "10254871"
    private lateinit var site: AccountSite
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * A getter because site is assigned only in setUp; it also returns the server's live account,
     * so changes made to it show on the next refresh.
     */
    private val account get() = site.account(user)

    @Before
    fun setUp() {
        site = AccountSite.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        HomeSupport.getSettingsStore(context).putString2(PrefKey.API_URL, site.baseUrl())
        HomeSupport.getSettingsStore(context).putString2(PrefKey.AUTH_LOGGED_USERID, user)
        // Logged in: the credential the app's refreshes log in with (Volley delivers on the main looper).
        val login = thread { runBlocking { PrirevexRepository(context, site.baseUrl()).loginWithCredentialsTask(context, user, "Prova-2024!") } }
        while (login.isAlive) shadowOf(Looper.getMainLooper()).idle()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Waits for the home fragment to be the nav host's primary destination, since its bottom
        // navigation is needed next.
        idleUntil { home() != null }
        // Setting selectedItemId runs the navigation listener, as a tap on the tab would.
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.fragment_home_bottom_navigation).selectedItemId = R.id.menu_home_services }
        // The switches start enabled, so the wait is for the line settings the refresh stores.
        idleUntil { fragment().viewModel.getLineSettings(user).value != null && !loading() }
    }

    @After
    fun tearDown() {
        scenario.close()
        site.stop()
    }

    /**
     * The safe cast yields null while home is not yet the primary fragment, which setUp polls for.
     */
    private fun home() = scenario.withActivity { supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? HomeFragment }

    /**
     * Throws rather than returning null when home is not shown.
     */
    private fun fragment() = home()!!.childFragmentManager.findFragmentById(R.id.fragment_home_container) as ServicesFragment

    private fun switch(key: String) = fragment().findPreference<TwoStatePreference>(key)

    /**
     * A null loading value counts as not loading.
     */
    private fun loading() = fragment().viewModel.loading.value == true

    /**
     * onActivity runs the block before returning, so result is set by the time it is cast.
     */
    private fun <T> ActivityScenario<MainActivity>.withActivity(block: MainActivity.() -> T): T {
        var result: T? = null
        onActivity { result = it.block() }
        // The unchecked cast lets a nullable T result pass through as null.
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /** Idles the main looper (the app's requests run on IO threads) until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Up to 400 polls with a 10 ms sleep, about 4 seconds plus idling time.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Turns the switch and answers the confirm dialog. */
    private fun toggle(key: String, button: Int) {
        // The click is expected to open a confirm dialog; the idle lets it show before
        // ShadowDialog reads the latest dialog.
        switch(key)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Idles again so the work started by the chosen answer gets posted and run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTabShowsTheServerStates() {
        // Maps each preference key to the server's option name, and each key is the failure
        // message for its own check.
        val options = mapOf("options_last_numbers" to "fattura-dettagliata", "options_phone_book_publishing" to "elenco",
            "options_unlock_marketing" to "consenso-di-marketing", "options_visual_voice_mail" to "segreteria-visiva")
        for ((key, name) in options) assertEquals(key, account.options[name], switch(key)!!.isChecked)
        val services = listOf("block_unknown_numbers", "forward_voicemail_abroad", "call_transfer_protection",
            "user_not_available", "block_fast_calling", "calls_sms_mms_filter")
        // Zipping relies on account.services iterating its keys in the same order as this list;
        // another order would compare switches with the wrong services.
        for ((key, name) in services.zip(account.services.keys)) assertEquals(key, account.services[name], switch("services_$key")!!.isChecked)
    }

    @Test
    fun confirmingAToggleChangesTheServerAndTheScreen() {
        toggle("options_phone_book_publishing", DialogInterface.BUTTON_POSITIVE)
        // Waits for the server to hold the new flag and for loading to end before the second
        // toggle.
        idleUntil { account.options["elenco"] == true && !loading() }
        toggle("services_block_unknown_numbers", DialogInterface.BUTTON_POSITIVE)
        idleUntil { account.services["block_anonymous"] == true && !loading() }
        assertTrue(switch("options_phone_book_publishing")!!.isChecked)
        assertTrue(switch("services_block_unknown_numbers")!!.isChecked)
    }

    @Test
    fun theVisualVoicemailSwitchFollowsTheSiteNotThePhoneBookFlag() {
        assertTrue(switch("options_visual_voice_mail")!!.isChecked)
        // Both flags change only on the server; the screen still shows the values loaded in setUp.
        account.options["segreteria-visiva"] = false
        account.options["elenco"] = true
        // The tab opened again refreshes from the site.
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.fragment_home_bottom_navigation).selectedItemId = R.id.menu_home_balance }
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.fragment_home_bottom_navigation).selectedItemId = R.id.menu_home_services }
        // The phone-book switch turning on shows that the reload has arrived, so the voicemail
        // switch can be read next.
        idleUntil { switch("options_phone_book_publishing")?.isChecked == true && !loading() }
        assertEquals(false, switch("options_visual_voice_mail")!!.isChecked)
    }

    @Test
    fun cancellingLeavesTheServerAndTheScreenUnchanged() {
        // BUTTON_NEGATIVE answers the dialog with cancel.
        toggle("services_user_not_available", DialogInterface.BUTTON_NEGATIVE)
        // The seeded flag is on and must stay on.
        assertEquals(true, account.services["absent_subscriber"])
        assertTrue(switch("services_user_not_available")!!.isChecked)
    }

    @Test
    fun eachSubScreenShowsItsPageAndTogglesOne() {
        // Each entry holds the preference that opens a sub-screen, its expected title, its price
        // preference key, the switch it toggles and a reader for the matching server flag.
        data class Sub(val entry: String, val title: Int, val price: String, val key: String, val state: () -> Boolean?)
        val subs = listOf(
            Sub("options_pay_numbers", R.string.fragment_services_options_block_pay_numbers, "options_pay_numbers_price", "options_pay_numbers_bank") { account.payNumbers["bank"] },
            Sub("options_unlock_data_exceeding", R.string.fragment_services_options_unlock_data_exceeding, "options_data_ceiling_price", "options_data_ceiling_roaming") { account.ceiling["roaming"] },
            Sub("options_sea_roaming", R.string.fragment_services_options_sea_roaming, "options_sea_roaming_price", "options_sea_roaming_activated") { account.seaRoaming },
        )
        // Listed in the same order as subs, so zip pairs each sub-screen with its price.
        val prices = listOf(account.payNumbersPrice, account.ceilingPrice, account.seaPrice)
        for ((sub, price) in subs.zip(prices)) {
            fragment().findPreference<Preference>(sub.entry)!!.performClick()
            // The page's price, with its warning (if any) after it.
            idleUntil { fragment().findPreference<Preference>(sub.price)?.summary?.startsWith(price) == true && !loading() }
            assertEquals(fragment().getString(sub.title), scenario.withActivity { supportActionBar!!.title })
            // Each sub switch starts off for the seeded account.
            assertEquals(false, switch(sub.key)!!.isChecked)
            toggle(sub.key, DialogInterface.BUTTON_POSITIVE)
            idleUntil { sub.state() == true && !loading() }
            assertTrue(switch(sub.key)!!.isChecked)
            // Back is expected to return to the main services list, which the wait below confirms
            // by finding the entry before the next round.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            idleUntil { fragment().findPreference<Preference>(sub.entry) != null }
        }
        // After the three round trips, the main list's preferences are still present.
        assertNotNull(switch("options_last_numbers"))
    }
}
