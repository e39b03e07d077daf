/*
 * Logs a user in with a password, either the one passed in or the saved one loaded for the user
 * id, and returns a LoginResult. The network login runs on the IO dispatcher. Each outcome is
 * logged as a Firebase Analytics event with method "credentials_saved". A missing or blank saved
 * password fails as NO_PASSWORD before any request is made, and a failed request fails as
 * AUTH_ERROR.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.util.WidgetUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get the loggedInInfo given an username and a password
 * If [password] == null, try to decrypt the saved one
 */
suspend fun PrirevexRepository.loginWithCredentials(
    password: String?, context: Context,
    userId: String
): LoginResult {
    val pwd: String = when {
        password == null -> {
            val savedPassword: String? = WidgetUtils
                .loadPassword(context, userId)

            // Null and blank are treated the same: the saved password cannot be used, so no
            // network call is made.
            if (savedPassword == null || savedPassword.isBlank()) {
                Log.e(
                    TAG, "refreshCookie.launch: " +
                            "cannot decrypt password"
                )
                return LoginResult(false, Element.NO_PASSWORD, null)
            }

            savedPassword
        }
        else -> password
    }

    // The task's ApiResult decides the outcome; on success its data becomes the LoginResult's
    // data.
    val res: ApiResult = withContext(Dispatchers.IO) {
        loginWithCredentialsTask(context, userId, pwd)
    }

    // A success is logged under the standard LOGIN event name.
    return if (res.success) {
        if (context != null) {
            val analytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("method", "credentials_saved")
            analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
        }
        LoginResult(true, null, res.data)
    } else {
        // The error type name goes into the "reason" parameter; a failed result with a null
        // errorType is logged as "n/a".
        val reason = res.errorType?.name ?: "n/a"
        if (context != null) {
            val analytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("method", "credentials_saved")
            bundle.putString("reason", reason)
            analytics.logEvent("login_failed", bundle)
        }
        // Every request failure maps to AUTH_ERROR, whatever the error type was.
        LoginResult(false, Element.AUTH_ERROR, null)
    }
}
