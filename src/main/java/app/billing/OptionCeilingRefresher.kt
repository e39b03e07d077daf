/*
 * Fetches a user's data-ceiling option and writes it into that user's cached line settings. After
 * the shared credential and cookie refresh, a cookie-authenticated GET is checked and parsed into
 * a FlaggedText. Its four fields are merged into the existing settings row, or a new row is
 * inserted. Failures are reported to the user and returned with their error type, and neither
 * returned result carries data.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy
import com.fentario.ilias.BuildConfig
import java.util.concurrent.TimeUnit
import model.FlaggedText
import prirevex.api.PrirevexApi

/**
 * Refreshes the data-ceiling option from the Prirevex API and caches the result.
 */
suspend fun PrirevexRepository.refreshOptionCeiling(
    appContext: Context, userId: String, fragmentManager: Fragment
): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshOptionDataCeiling: called")
    }
    if (!refreshCredential(appContext, userId)) {
        Log.d(PrirevexRepository.TAG, "refreshOptionDataCeiling: refreshed credential is null")
        return ApiResult(success = false, errorType = ErrorType.INTERNAL)
    }
    // Can set api.cookie, so it has to run before the blank check.
    refreshCookieIfNeeded(appContext, credential)
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getOptionsDataCeiling: called for ${api.dataCeilingUrl.buildUrl()}")
    }
    val result: ApiResult = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getOptionsDataCeiling: Please set cookie before getting data")
        ApiResult(success = false, errorType = ErrorType.REQUEST)
    } else {
        try {
            // Waits up to api.timeout seconds; timeouts, null responses and parse exceptions all
            // land in the catch as REQUEST errors.
            val response = NetworkClient.get(
                api.cNet, api.dataCeilingUrl.buildUrl(),
                hashMapOf("Cookie" to api.cookie), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getOptionsDataCeiling: error")
                error
            } else {
                ApiResult(success = true, data = PrirevexApi.parseStatusWithWarning(response.body!! as String))
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getOptionsDataCeiling: api error $e")
            ApiResult(success = false, errorType = ErrorType.REQUEST)
        }
    }
    if (result.success && result.data != null) {
        val ceiling = result.data as FlaggedText
        val optionsDao = CacheDatabaseHolder.getInstance(appContext).getOptionsAndServicesDao()
        // Upsert by userId: an existing row keeps every other column, and only the four ceiling
        // columns change.
        val settings = optionsDao.findByUserId(userId)
        if (settings != null) {
            optionsDao.update(
                settings.copy(
                    optionsDataCeilingPrice = ceiling.label,
                    optionsDataCeilingBilling = ceiling.visible,
                    optionsDataCeilingFairuse = ceiling.enabled,
                    optionsDataCeilingRoaming = ceiling.required,
                )
            )
        } else {
            // With no row yet, the user gets a new one whose only non-null columns are userId and
            // the four ceiling values.
            optionsDao.insert(
                LineSettings(
                    userId, null, null, null, null, null,
                    ceiling.label,
                    ceiling.enabled,
                    ceiling.visible,
                    ceiling.required,
                    null, null, null, null, null, null, null, null, null, null
                )
            )
        }
        // The result is returned without the parsed FlaggedText; that value is kept only in the
        // settings row.
        return ApiResult(success = true, errorType = result.errorType)
    } else {
        val isResponseError = result.errorType == ErrorType.RESPONSE
        showDataRetrievalFailure(appContext, isResponseError, fragmentManager)
        return ApiResult(success = false, errorType = result.errorType)
    }
}
