/*
 * Downloads a user's general account info and caches it, skipping the download when the cached row
 * is recent. The credential and cookie are refreshed on the repository first. Then a
 * cookie-authenticated GET is checked, parsed and saved. Every failure becomes an ApiResult with
 * an error type and is reported to the user on the main thread.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import app.cache.CacheDatabaseHolder
import com.fentario.ilias.BuildConfig
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.GeneralInfo
import prirevex.api.PrirevexApi

/**
 * Refreshes general info from the Prirevex API and caches it, unless the cached copy is at most two minutes old.
 */
suspend fun PrirevexRepository.refreshGeneralInfo(
    appContext: Context, userId: String, fragmentManager: Fragment?
): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshGeneralInfoData: called, cechedCredential=$credential")
    }
    if (!refreshCredential(appContext, userId)) {
        Log.d(PrirevexRepository.TAG, "refreshGeneralInfoData: refreshed credential is null")
        return ApiResult(success = false, errorType = ErrorType.INTERNAL)
    }
    val info = CacheDatabaseHolder.getInstance(appContext).getGeneralInfoDao().getGeneralInfo(userId)
    val lastUpdate = info?.lastUpdate
    // Age is measured in milliseconds: a row written 90000 ms ago passes and returns success
    // without data, while a missing row or a null lastUpdate always leads to a download.
    if (lastUpdate != null && (Date().time - lastUpdate <= 120000)) {
        if (BuildConfig.DEBUG) {
            Log.d(PrirevexRepository.TAG, "refreshGeneralInfoData: data not to be refreshed, info?.lastUpdate=$lastUpdate")
        }
        return ApiResult(success = true)
    }
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshGeneralInfoData: data to be downloaded lastUpdate=${info?.lastUpdate}")
    }
    // Runs before the blank-cookie check below, which reads the cookie this call may set.
    refreshCookieIfNeeded(appContext, credential)
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getGeneralInfo: called")
    }
    val result: ApiResult = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getGeneralInfo: Please set cookie before getting data")
        ApiResult(success = false, errorType = ErrorType.REQUEST)
    } else {
        try {
            // Waits up to api.timeout seconds; a timeout, a null response or a thrown parse error
            // becomes a REQUEST error in the catch.
            val response = NetworkClient.get(api.cNet, api.apiUrl.buildUrl(), hashMapOf("Cookie" to api.cookie), 0)
                .get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getGeneralInfo: error")
                error
            } else {
                if (BuildConfig.DEBUG) {
                    Log.d("PrirevexAPI", "getGeneralInfo: success, got res of " + (response.body!! as String).length)
                }
                val generalInfo = PrirevexApi.parseAccountPage(response.body!! as String)
                // A parsed page that is not filled gives success false, keeps the partial data and
                // is marked RESPONSE, which selects the response variant of the failure message.
                if (generalInfo.isFilled()) {
                    ApiResult(success = generalInfo.isFilled(), data = generalInfo)
                } else {
                    ApiResult(success = generalInfo.isFilled(), data = generalInfo, errorType = ErrorType.RESPONSE)
                }
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getGeneralInfo: api error $e")
            ApiResult(success = false, errorType = ErrorType.REQUEST)
        }
    }
    if (result.success) {
        saveGeneralInfo(appContext, result.data as GeneralInfo)
    } else {
        val isResponseError = result.errorType == ErrorType.RESPONSE
        // Switches to the main dispatcher for the failure UI, so the caller may run this function
        // on a background thread.
        withContext(Dispatchers.Main) {
            showDataRetrievalFailure(appContext, isResponseError, fragmentManager)
        }
        return result
    }
    return result
}
