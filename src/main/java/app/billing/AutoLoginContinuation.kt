/*
 * Runs a two-step automatic login: it first fetches the cookie page, joins its cookies and cuts a
 * token out of the page body. It then calls the auto-login auth URL built from that token, sending
 * the cookie, and parses the returned account page. The cookie is stored on api and the session is
 * saved only when the parsed account info is filled. A failure at either step returns an
 * unsuccessful ApiResult carrying that step's error type, and any exception, including a timeout
 * after api.timeout seconds, becomes a REQUEST error.
 */
package app.billing

import android.content.Context
import com.fentario.ilias.BuildConfig
import android.util.Log
import app.network.NetworkClient
import com.android.volley.Header
import prirevex.api.AutoLoginRequestCookieResult
import prirevex.api.PrirevexApi
import java.util.concurrent.TimeUnit

suspend fun PrirevexRepository.loginAuto(context: Context): ApiResult {
        if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "loginAuto: called")
        if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "requestCookieAutoLogin: called with ${api.apiUrl.buildUrl()}")
        val autoLoginRequestCookie: ApiResult = try {
            // A null future result makes the non-null assertion throw, which the catch below turns
            // into a REQUEST error.
            val response = NetworkClient.get(api.cNet, api.cookieUrl.buildUrl(), null, 4).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "requestCookieAutoLogin: error")
                error
            } else {
                // Cookies come from all response headers. An empty join means no session was
                // opened, so the login stops with a RESPONSE error.
                val cookie = PrirevexApi.concatenateCookies(response.networkResponse.allHeaders as List<Header>)
                if (cookie.isEmpty()) {
                    Log.e("PrirevexAPI", "requestCookieAutoLogin: cookie is empty")
                    ApiResult(false, errorType = ErrorType.RESPONSE)
                } else {
                    if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "requestCookieAutoLogin: success, got cookie")
                    // the jwt follows "?autolog=" in the page and ends at the next quote
                    val body = response.body as String?
                    val start = body?.indexOf("?autolog=") ?: -1
                    val jwt = if (body != null && start >= 0) {
                        val end = body.indexOf("\"", start)
                        // 9 is the length of "?autolog=". With the marker at index 100, the token
                        // starts at 109 and ends just before the next quote. A missing quote makes
                        // end -1, and substring throws, which is caught as a REQUEST error. A
                        // quote right after the marker gives an empty but non-null token, which
                        // still passes.
                        body.substring(start + 9, end)
                    } else {
                        null
                    }
                    if (jwt == null) {
                        Log.e("PrirevexAPI", "requestCookieAutoLogin: jwt is empty")
                        ApiResult(false, errorType = ErrorType.RESPONSE)
                    } else {
                        if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "requestCookieAutoLogin: success, got jwt")
                        ApiResult(true, AutoLoginRequestCookieResult(cookie, jwt))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "requestCookieAutoLogin: api error $e")
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
        // Step one's error type is passed through, so callers can tell a REQUEST failure from a
        // RESPONSE failure.
        if (!autoLoginRequestCookie.success || autoLoginRequestCookie.data == null) {
            return ApiResult(false, errorType = autoLoginRequestCookie.errorType)
        }
        val data = autoLoginRequestCookie.data as AutoLoginRequestCookieResult
        if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "loginAuto: step1: done")

        if (BuildConfig.DEBUG) {
            Log.d("PrirevexAPI", "authenticateCookieForAutoLogin: called with apiUrl=${api.apiUrl.buildUrl()}")
        }
        val autoAuthenticateCookie: ApiResult = try {
            val response = NetworkClient.get(
                api.cNet, api.autoLoginAuthUrl.buildUrl(data.jwt),
                hashMapOf("Cookie" to data.cookie), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "authenticateCookieForAutoLogin: error")
                error
            } else {
                val body = response.body as String
                if (BuildConfig.DEBUG) {
                    Log.d("PrirevexAPI", "authenticateCookieForAutoLogin: success, got res of ${body.length}")
                }
                if (BuildConfig.DEBUG) PrirevexApi.printHeaders(api, response.networkResponse.allHeaders)
                val generalInfo = PrirevexApi.parseAccountPage(body)
                // success mirrors isFilled(). An unfilled result still carries generalInfo, but it
                // is discarded at the final check because success is false.
                if (generalInfo.isFilled()) {
                    ApiResult(generalInfo.isFilled(), generalInfo)
                } else {
                    Log.e("PrirevexAPI", "authenticateCookieForAutoLogin: generalInfo not filled")
                    ApiResult(generalInfo.isFilled(), generalInfo, ErrorType.RESPONSE)
                }
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "autoAuthenticateCookie: api error $e")
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
        return if (!autoAuthenticateCookie.success || autoAuthenticateCookie.data == null) {
            ApiResult(false, errorType = autoAuthenticateCookie.errorType)
        } else {
            // The cookie is kept on the shared api only after the account page is confirmed, so
            // later requests in this repository send it in their Cookie header.
            api.cookie = data.cookie
            if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "loginAuto: step2: done")
            // saveSession receives the same result object that is returned to the caller.
            autoAuthenticateCookie.apply {
                if (success) saveSession(context, autoAuthenticateCookie)
            }
        }
    }
