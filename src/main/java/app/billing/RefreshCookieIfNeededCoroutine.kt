/*
 * Decides whether a stored credential's cookie is still valid and, if not, logs in again with the
 * saved password. The check runs while holding the repository's mutex. The mutex is released on
 * each path, before returning or before the new login starts. The new login goes through
 * loginWithCredentials with a null password, so the saved password is loaded there.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import android.util.Log
import app.database.dao.Credential
import com.fentario.ilias.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Check if the loggedInInfo should be refreshed and refresh it if that is necessary.
 */
suspend fun PrirevexRepository.refreshCookieIfNeeded(
    context: Context,
    credential: Credential?
): LoginResult {
    if (BuildConfig.DEBUG) Log.d(
        TAG,
        "refreshCookieIfNeeded: called, userId=${credential?.userId}"
    )
    mutex.lock()
    if (credential == null) {
        Log.e(
            TAG, "refreshCookieIfNeeded: " +
                    "credential is null"
        )
        mutex.unlock()
        return LoginResult(false, Element.INTERNAL_ERROR, null)
    }

    // Check if it is necessary to get the cookie
    val cookieEpochExpiry = credential.cookieExp
    // Seconds since the epoch, to match cookieExp; for example, 12_345_678 ms becomes 12_345.
    val now = (System.currentTimeMillis() / 1000).toInt()

    // A null expiry counts as expired, while an expiry equal to now still counts as valid.
    if (cookieEpochExpiry != null && cookieEpochExpiry >= now) {
        if (BuildConfig.DEBUG) Log.d(
            TAG,
            "refreshCookieIfNeeded: " +
                    "cookie refresh not needed: $cookieEpochExpiry"
        )
        mutex.unlock()
        return LoginResult(true, null, null)
    }

    if (BuildConfig.DEBUG) Log.d(TAG, "refreshCookieIfNeeded: cookie refresh needed")
    // Released before the login, so loginWithCredentials runs outside the lock.
    mutex.unlock()

    // Let's refresh the cookie

    return withContext(Dispatchers.IO) { loginWithCredentials(null, context, credential.userId) }
}
