/*
 * Logs a user out of the repository. It first refreshes the in-memory credential for the user id.
 * Then it deletes that user's row from the credentials database, every cached table row keyed to
 * the user, and the user's folders in internal storage. After that it clears the credential field.
 * Notifications are refreshed on the IO dispatcher, and a ProUpgradeCoroutine built from the
 * fragment and activity is launched on the main thread. The user id is captured before the
 * credential is cleared, because every later deletion needs it.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.fragment.app.Fragment
import app.cache.CacheDatabaseHolder
import app.database.dao.Credential
import app.notifications.NotificationsRefreshTask
import app.util.ActionBar
import util.AppHelpers
import com.fentario.ilias.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Clear all saved infos of the logged user
 */
suspend fun PrirevexRepository.logOut(
    context: Context, userId: String, provider: Fragment,
    activity: Activity?
) {
    if (BuildConfig.DEBUG) Log.d(TAG, "logOut: called")

    // When refreshCredential reports failure, nothing is deleted and the function returns after
    // logging.
    if (!refreshCredential(context, userId)) return Unit.also {
        Log.d(
            TAG,
            "logOut: refreshed credential is null"
        )
    }

    // The !! relies on refreshCredential having set credential when it returned true; the id is
    // kept here because credential is set to null further down.
    val savedUserId = credential!!.userId

    // Delete from saved auth datasets
    val database = AppHelpers.buildCredentialsDatabase(context)
    database.credentialDao()
        .delete(Credential(savedUserId, null, null, null, null, null, null))
    // This call built its own credentials database instance, so it is closed right after the
    // single delete.
    database.close()

    // Delete the saved state
    CacheDatabaseHolder.getInstance(context).run {
        // Every cached dataset is cleared for the same id, so no cached data of the logged-out
        // user is left behind.
        generalInfoDao.deleteByUserId(savedUserId)
        optionsAndServicesDao.deleteByUserId(savedUserId)
        planInfoDao.deleteByUserId(savedUserId)
        profileInfoDao.deleteByUserId(savedUserId)
        callLogDao.deleteForUser(savedUserId)
        voiceMailMessageDao.deleteByUserId(savedUserId)
    }

    // Delete internal storage files
    if (!savedUserId.isBlank()) {
        // Guarded by the blank check: with an empty id the path would be filesDir plus "/", so
        // deleteRecursively would remove the whole files directory.
        File(ContextWrapper(context).filesDir.path + "/" + credential!!.userId).deleteRecursively()
        // When getUserFilesPath returns null, this second deletion is skipped.
        ActionBar.getUserFilesPath(context, credential!!.userId)?.let { File(it).deleteRecursively() }
    }

    // Delete login
    credential = null

    // Update widgets
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher after all deletions above, so the task is not run on the
        // caller's dispatcher.
        NotificationsRefreshTask(context).run()
    }

    // Launched in a new MainScope rather than awaited, so logOut returns without waiting for the
    // upgrade coroutine to finish.
    MainScope().launch(Dispatchers.Main, block = ProUpgradeCoroutine(
            provider, activity, null
        ) as suspend CoroutineScope.() -> Unit)
}
