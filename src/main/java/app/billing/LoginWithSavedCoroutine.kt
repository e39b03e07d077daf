/*
 * Logs the given user in from what is stored on the device and returns a LoginResult. With no
 * stored credential it fails as NON_EXISTENT_ACCOUNT. With a credential but no encrypted password,
 * it falls back to loginAuto on the IO dispatcher. Otherwise, once the saved password loads as a
 * non-blank value, it hands off to refreshCookieIfNeeded, which logs in again only when the cookie
 * has expired.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import android.util.Log
import app.util.WidgetUtils
import com.fentario.ilias.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Login using saved credentials
 */
suspend fun PrirevexRepository.loginWithSaved(
    userId: String,
    context: Context
): LoginResult {
    if (BuildConfig.DEBUG) {
        Log.d(
            TAG, "loginWithSaved: " +
                    "called, userId=${userId}"
        )
    }

    // Load the saved credential
    val credential = WidgetUtils
        .loadCredential(context, userId)
    // A missing credential ends the attempt, since there is no account to log in with.
    if (credential == null) {
        Log.e(
            TAG, "loginWithSaved: " +
                    "cannot login since last account does not exist"
        )
        return LoginResult(false, Element.NON_EXISTENT_ACCOUNT, null)
    } else {
        if (BuildConfig.DEBUG)
            Log.d(TAG, "loginWithSaved: credential present")
    }

    // Check whether a password was saved
    val password = credential.passwordEnc
    // No saved password - log in without it
    if (password == null) {
        if (BuildConfig.DEBUG)
            Log.d(
                TAG, "loginWithSaved: " +
                        "cannot login since last account does have a password"
            )
        // Any data returned by loginAuto is dropped: success yields a LoginResult with null data,
        // and failure is reported as NO_PASSWORD.
        return if (withContext(Dispatchers.IO) { loginAuto(context) }.success) {
            LoginResult(true, null, null)
        } else {
            LoginResult(false, Element.NO_PASSWORD, null)
        }
    } else {
        val savedPassword = WidgetUtils
            .loadPassword(context, userId)
        // Checked before refreshCookieIfNeeded, so a credential whose password cannot be loaded
        // fails here even if its cookie is still valid.
        if (savedPassword == null || savedPassword.isBlank()) {
            Log.e(
                TAG, "loginWithSaved.launch: " +
                        "cannot decrypt password"
            )
            return LoginResult(false, Element.NO_PASSWORD, null)
        } else {
            return refreshCookieIfNeeded(context, credential)
        }
    }
}
