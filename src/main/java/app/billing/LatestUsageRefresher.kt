/*
 * Fetches a user's recent pending and sent items with an XMLHttpRequest-style GET and stores both
 * lists. It follows the same credential, cookie, request and failure path as the general-info
 * refresher. There is no cache-age check, so every call goes to the network.
 */
package app.billing

import android.content.Context
import android.os.Looper
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import java.util.concurrent.TimeUnit
import model.ItemLists
import prirevex.api.PrirevexApi

/**
 * Refreshes the latest usage (pending/sent items) from the Prirevex API.
 */
suspend fun PrirevexRepository.refreshLatestUsage(
    appContext: Context, userId: String, fragmentManager: Fragment
): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshLatestUsageData: called")
    }
    if (!refreshCredential(appContext, userId)) {
        Log.d(PrirevexRepository.TAG, "refreshLatestUsageData: refreshed credential is null")
        return ApiResult(success = false, errorType = ErrorType.INTERNAL)
    }
    // May update api.cookie, and the blank check below depends on that value.
    refreshCookieIfNeeded(appContext, credential)
    if (BuildConfig.DEBUG) {
        val url = api.latestUsageUrl.buildUrl()
        val onUiThread = Looper.getMainLooper().thread == Thread.currentThread()
        Log.d("PrirevexAPI", "getLatestUsageInfo: called for $url, ui=$onUiThread")
    }
    val result: ApiResult = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getLatestUsageInfo: Please set cookie before getting data")
        ApiResult(success = false, errorType = ErrorType.REQUEST)
    } else {
        try {
            // Blocks up to api.timeout seconds; any exception, including a timeout or a null
            // response, becomes a REQUEST error.
            val response = NetworkClient.get(
                api.cNet, api.latestUsageUrl.buildUrl(),
                hashMapOf("Cookie" to api.cookie, "X-Requested-With" to "XMLHttpRequest"), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getLatestUsageInfo: error")
                error
            } else {
                ApiResult(success = true, data = PrirevexApi.parseLatestUsage(response.body!! as String))
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getLatestUsageInfo: api error $e")
            ApiResult(success = false, errorType = ErrorType.REQUEST)
        }
    }
    // A success with null data is handled as a failure. On success, both lists are saved under the
    // credential's userId.
    if (result.success && result.data != null) {
        val items = result.data as ItemLists
        saveItems(appContext, credential?.userId!!, items.pendingItems)
        saveItems(appContext, credential?.userId!!, items.sentItems)
    } else {
        val isResponseError = result.errorType == ErrorType.RESPONSE
        // Only a RESPONSE error type selects the response variant of the message; blank-cookie and
        // thrown-request failures are reported as REQUEST.
        showDataRetrievalFailure(appContext, isResponseError, fragmentManager)
    }
    return result
}
