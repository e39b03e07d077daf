/*
 * Drives PrirevexRepository and the refresh functions against a local AccountSite, then checks
 * both the site's account state and the Room cache. In setUp the test stores the logged user,
 * registers debug tooling, builds the repository on the site's base URL and logs in with a
 * password. Every test therefore starts logged in, with the account page already cached. Each call
 * runs through job, which runs the suspend block on a worker thread while the test thread keeps
 * the main looper moving.
 */
package app.billing

import accountsite.AccountSite
import android.content.Context
import android.database.Cursor
import android.os.Looper
import java.io.File
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheDatabaseHolder
import app.debug.DebugUtils
import app.prefs.PrefKey
import app.tasks.HomeSupport
import app.util.WidgetUtils
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import model.ServiceKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account-site jobs through the repository against the stand-in site, with seeded account 10254871. */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    private val user = "10254871"
    private lateinit var site: AccountSite
    private lateinit var context: Context
    private lateinit var repo: PrirevexRepository

    @Before
    fun setUp() {
        site = AccountSite.start()
        context = ApplicationProvider.getApplicationContext()
        HomeSupport.getSettingsStore(context).putString2(PrefKey.AUTH_LOGGED_USERID, user)
        DebugUtils.register(context) // as the screens do at start
        repo = PrirevexRepository(context, site.baseUrl())
        // Every test depends on this login succeeding, so a failure stops the test during setup.
        assertTrue(job { repo.loginWithCredentialsTask(context, user, "Prova-2024!") }.success)
    }

    @After
    fun tearDown() = site.stop()

    /** Runs a job off the main thread (Volley delivers on the main looper), idling the main looper until it ends. */
    private fun <T> job(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching holds on to an exception from the worker, so getOrThrow rethrows it on the
        // test thread instead of it being lost on the worker.
        val worker = thread { result = runCatching { runBlocking { block() } } }
        // Busy loop: idle() runs whatever is queued, which lets Volley's callbacks reach the
        // suspended block. The loop ends when the worker thread finishes.
        while (worker.isAlive) shadowOf(Looper.getMainLooper()).idle()
        // result is assigned before the worker thread ends, so the !! holds once the loop has
        // exited.
        return result!!.getOrThrow()
    }

    /**
     * This is a getter, so each use asks the holder again instead of keeping one instance.
     */
    private val cache get() = CacheDatabaseHolder.getInstance(context)

    /** Reads what a cache query (its one parameter the user) returns. */
    private fun <T> cached(sql: String, read: (Cursor) -> T) =
        cache.database.openHelper.readableDatabase.query(sql, arrayOf<Any>(user)).use(read)

    @Test
    fun loginStoresTheCredentialAndTheAccountPage() {
        assertEquals("Prova-2024!", job { WidgetUtils.loadPassword(context, user) })
        // The setup login also fetched the account page, which is why its money value is already
        // in the cache.
        assertEquals("12,34 €", job { cache.generalInfoDao.getGeneralInfo(user) }.money)
    }

    @Test
    fun serviceToggleChangesTheSiteAndTheCachedSettings() {
        assertTrue(job { refreshOptionsAndServices(repo, context, user, Fragment()) }.success)
        assertTrue(job { repo.setService(context, user, ServiceKey.services_block_unknown_numbers, true) }.success)
        // This ServiceKey corresponds to the site's block_anonymous flag. Both the site and the
        // cached row must change.
        assertEquals(true, site.account(user).services["block_anonymous"])
        assertEquals(true, job { cache.optionsAndServicesDao.findByUserId(user) }.servicesBlockUnknownNumbers)
    }

    @Test
    fun voicemailDownloadWritesTheFileAndDeleteRemovesTheMessageOnTheSite() {
        assertTrue(job { refreshVoiceMailMessages(repo, context, user, Fragment()) }.success)
        val download = job { repo.downloadVoiceMailMessage(context, user, "40021", null) }
        // The download's data is the path of the written file. The test requires that file to be
        // longer than 44 bytes.
        assertTrue(download.success && File(download.data as String).length() > 44)
        assertTrue(job { repo.deleteVoiceMailMessage(context, user, "40021") }.success)
        assertNull(site.account(user).message("40021"))
    }

    @Test
    fun loadsThatFailKeepTheCachedSettingsAndPlan() {
        assertTrue(job { refreshOptionsAndServices(repo, context, user, Fragment()) }.success)
        assertTrue(job { refreshPlan(repo, context, user, Fragment()) }.success)
        // Stopping the site makes the next two refreshes fail at the network.
        site.stop() // the network is gone
        assertFalse(job { refreshOptionsAndServices(repo, context, user, Fragment()) }.success)
        assertFalse(job { refreshPlan(repo, context, user, Fragment()) }.success)
        // The cached flag is still false and the plan name still matches the site, so the failed
        // loads left the earlier rows as they were.
        assertEquals(false, job { cache.optionsAndServicesDao.findByUserId(user) }.servicesBlockUnknownNumbers)
        assertEquals(site.account(user).planName,
            cached("SELECT plan_name FROM planinforoom WHERE user_id = ?") { it.moveToFirst(); it.getString(0) })
    }

    @Test
    fun messagesDeletedOnTheSiteLeaveTheCache() {
        assertTrue(job { refreshVoiceMailMessages(repo, context, user, Fragment()) }.success)
        // Three message rows are cached for the seeded user.
        assertEquals(3, cached("SELECT * FROM voicemailmessageroom WHERE user_id = ?") { it.count })
        site.account(user).messages.clear()
        assertTrue(job { refreshVoiceMailMessages(repo, context, user, Fragment()) }.success)
        // A refresh that finds no messages removes the cached rows instead of keeping them.
        assertEquals(0, cached("SELECT * FROM voicemailmessageroom WHERE user_id = ?") { it.count })
    }
}
