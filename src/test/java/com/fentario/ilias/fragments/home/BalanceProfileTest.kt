/*
 * Drives the real MainActivity under Robolectric against a local AccountSite server, checking what
 * the balance tab and the profile screen show for seeded accounts. Each test calls start, which
 * points the settings store at the server, logs the user in on a worker thread while the main
 * looper is idled, and launches the activity. waitFor then polls the running activity until a
 * condition holds. The helpers text, latestCalls, profileScreen and profile read views and
 * preferences back out of it. Some tests change the server's account data mid-test and then
 * trigger a refresh to see the change reach the screen.
 */
package com.fentario.ilias.fragments.home

import accountsite.AccountSite
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.PrefKey
import app.tasks.HomeSupport
import app.tasks.MultiFactory2
import app.tasks.UsageViewHolder
import app.tasks.refreshProfileData
import com.fentario.ilias.TestSupport
import com.fentario.ilias.R
import com.fentario.ilias.activities.MainActivity
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The balance tab and the profile screen of seeded accounts, logged in against the account-site stand-in. */
@RunWith(RobolectricTestRunner::class)
class BalanceProfileTest {
    /**
     * The application context, shared by the settings store, the repository and the login call.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server with freshly
     * seeded accounts, which tearDown stops.
     */
    private val site = AccountSite.start()

    @After
    fun tearDown() = site.stop()

    /** Logs [user] in through the repository (off the main thread: Volley delivers on the main looper), then starts the app. */
    private fun start(user: String): ActivityScenario<MainActivity> {
        val prefs = HomeSupport.getSettingsStore(context)
        prefs.putString2(PrefKey.API_URL, site.baseUrl())
        prefs.putString2(PrefKey.AUTH_LOGGED_USERID, user)
        // runBlocking inside the worker thread keeps the main thread free, so the loop below can
        // keep idling it.
        val login = thread { runBlocking { MultiFactory2.getCacheInstance(context).loginWithCredentialsTask(context, user, site.account(user).password) } }
        // Returns only once the worker thread has ended, so the login has finished before the
        // activity starts.
        while (login.isAlive) shadowOf(Looper.getMainLooper()).idle()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** Idles the main looper until [check] holds on the activity (background jobs run meanwhile). */
    private fun ActivityScenario<MainActivity>.waitFor(check: (MainActivity) -> Boolean): MainActivity {
        // At most 400 rounds with a 25 ms sleep each, so about 10 seconds plus idling time before
        // the AssertionError.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: MainActivity? = null
            // An exception thrown by check counts as false rather than failing the test, so a
            // check may touch views or preferences that do not exist yet.
            onActivity { if (runCatching { check(it) }.getOrDefault(false)) found = it }
            // A non-local return out of the let lambda, which ends waitFor with the matching
            // activity.
            found?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the title of each attached row, so only rows currently laid out are listed, in display
     * order.
     */
    private fun MainActivity.latestCalls() = findViewById<RecyclerView>(R.id.fragment_balance_calls_recyclerview).let { list ->
        (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as UsageViewHolder).titleView.text.toString() }
    }

    /**
     * The cast fails while the profile is not the nav host's shown destination, which waitFor
     * treats as not ready yet.
     */
    private fun MainActivity.profileScreen() =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.primaryNavigationFragment as ProfileFragment

    private fun MainActivity.profile(key: String) = profileScreen().findPreference<Preference>(key)!!

    @Test
    fun balanceShowsTheServersCreditAndUsage() {
        // Waits for both the percentage and at least one call row, since each may be filled at a
        // different moment.
        val activity = start("10254871").waitFor { it.text(R.id.fragment_balance_data_percentage) == "25" && it.latestCalls().isNotEmpty() }
        assertEquals("Giulia Ferraresi", activity.text(R.id.fragment_home_user_data_name))
        assertEquals("12,34 €", activity.text(R.id.fragment_home_user_data_money))
        assertEquals("14", activity.text(R.id.fragment_home_sms_text))
        assertEquals("+39 347 5512093", activity.latestCalls().first())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun pullToRefreshShowsTheServersNewCalls() {
        val scenario = start("10254871")
        val activity = scenario.waitFor { it.latestCalls().isNotEmpty() }
        // The row is added on the server after the first load, so the list shows it only if the
        // app fetches again.
        site.account("10254871").rows.add(AccountSite.Row("Italia", "Chiamata", "+39 333 0001122", "05/02/26, 10:00:00", "2m 00s", "0,00 €"))
        // The layout is expected to place the SwipeRefreshLayout three parents up from the list,
        // and the cast fails if that nesting changes. The next line reads its private mListener
        // field by reflection and calls onRefresh, which runs the same refresh a pull gesture
        // would.
        val refresh = activity.findViewById<RecyclerView>(R.id.fragment_balance_calls_recyclerview).parent.parent.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Passes only when the new row is listed first.
        scenario.waitFor { it.latestCalls().first() == "+39 333 0001122" }
    }

    @Test
    fun accountWithoutCallsShowsTheEmptyView() {
        // The second seeded account has no calls, so the empty view is expected to replace the
        // list.
        val activity = start("10388142").waitFor { it.text(R.id.fragment_home_sms_text) == "0" && it.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_balance_calls_recyclerview).visibility)
    }

    @Test
    fun userCardOpensTheProfileWithPlanLinksAndPersonalData() {
        val scenario = start("10254871")
        // performClick returns true only when a click listener ran, so waitFor retries until the
        // card is ready and stops after the first handled click.
        scenario.waitFor { it.findViewById<View>(R.id.fragment_home_user_data_card).performClick() }
        val activity = scenario.waitFor { it.profile("profile_email").summary == "giulia.ferraresi@example.org" && it.profile("profile_plan_name").summary == "Giga 150" }
        assertEquals("12/03/2023", activity.profile("profile_plan_start").summary)
        assertEquals("Condizioni generali di contratto", activity.profile("profile_general_conditions").summary)
        assertEquals("Via dei Tigli 14, 40128 Bologna BO", activity.profile("profile_address").summary)
        // A changed value on the server shows after the next refresh (the screen refreshes when resumed)
        scenario.waitFor { !it.profile("profile_loading").isVisible }
        // Changed only after the first load has finished, so the new address can arrive only
        // through the refresh started on resume.
        site.account("10254871").email = "g.ferraresi@example.org"
        // Stepping down to STARTED first makes the move back to RESUMED pass through onResume
        // again.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        scenario.waitFor { it.profile("profile_email").summary == "g.ferraresi@example.org" }
    }

    @Test
    fun aProfileRefreshThatOutlivesItsScreenHidesTheSpinner() {
        val scenario = start("10254871")
        scenario.waitFor { it.findViewById<View>(R.id.fragment_home_user_data_card).performClick() }
        // Keeps the ProfileFragment instance shown before recreation, so it can still be driven
        // after it is detached.
        val old = scenario.waitFor { !it.profile("profile_loading").isVisible && it.profile("profile_plan_name").summary == "Giga 150" }.profileScreen()
        // Turning the phone rebuilds the screen; a refresh that the old one started goes on detached
        scenario.recreate()
        // Waits for the rebuilt screen's own refresh to end before the old fragment's refresh
        // runs.
        scenario.waitFor { !it.profile("profile_loading").isVisible }
        // The refresh is called directly on the detached fragment, and the check below passes only
        // if its loading flag ends false.
        TestSupport.job { runBlocking { old.refreshProfileData() } }
        assertEquals(false, old.profileViewModel.loadingFlag.value)
    }

    @Test
    fun tappingAPlanLinkOpensItInABrowserChooser() {
        val scenario = start("10254871")
        scenario.waitFor { it.findViewById<View>(R.id.fragment_home_user_data_card).performClick() }
        // The summary is filled only once the plan links have loaded, so the click below has a
        // link to open.
        val activity = scenario.waitFor { it.profile("profile_contract_summary").summary != null }
        activity.profile("profile_contract_summary").performClick()
        // Robolectric records started activities instead of launching them, and this takes the
        // next one recorded.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The expected link is the server's base URL plus the document path.
        assertEquals(site.baseUrl() + "/documenti/sintesi-giga-150.pdf", view.dataString)
    }
}
