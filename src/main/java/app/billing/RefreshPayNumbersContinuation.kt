/*
 * Refreshes one line's pay-numbers option. It renews the repository's credential and cookie and
 * sends a single GET with a Cookie header to the pay-numbers URL. It parses the body with
 * parseStatus and merges the label and the two flags into the cached LineSettings row for msisdn.
 * A blank cookie, an error response or any exception in the request ends in the repository's
 * failure display and a false ApiResult that keeps the error type.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import prirevex.api.PrirevexApi
import prirevex.api.HttpResponse
import model.FlaggedValue
import java.util.concurrent.TimeUnit
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy

// Fetches the pay-numbers option of a line and stores it in the cached line settings
internal suspend fun refreshPayNumbers(repository: PrirevexRepository, context: Context, msisdn: String, activity: Fragment): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshOptionPayNumbers: called")
    }
    if (!repository.refreshCredential(context, msisdn)) {
        Log.d(PrirevexRepository.TAG, "refreshOptionPayNumbers: refreshed credential is null")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    repository.refreshCookieIfNeeded(context, repository.credential)

    val api = repository.api
    val url = api.payNumbersUrl
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getOptionsPayNumbers: called for " + url.buildUrl())
    }
    val result: ApiResult
    if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getOptionsPayNumbers: Please set cookie before getting data")
        result = ApiResult(false, errorType = ErrorType.REQUEST)
    } else {
        result = try {
            // get waits at most api.timeout seconds; a timeout, a null response or a null body
            // throws, and the catch below turns it into REQUEST.
            val response: HttpResponse = NetworkClient.get(api.cNet, url.buildUrl(), hashMapOf("Cookie" to api.cookie), 0)
                .get(api.timeout, TimeUnit.SECONDS)!!
            // A non-null result from checkResponse is passed through unchanged, so its own
            // errorType, not REQUEST, reaches the failure display.
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getOptionsPayNumbers: error")
                error
            } else {
                // A body that is not a String makes the cast throw, which the catch also maps to
                // REQUEST.
                ApiResult(true, PrirevexApi.parseStatus(response.body!! as String))
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getOptionsPayNumbers: api error $e")
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val data = result.data
        if (data != null) {
            val flaggedValue = data as FlaggedValue
            val settingsDao = CacheDatabaseHolder.getInstance(context).getOptionsAndServicesDao()
            val existing = settingsDao.findByUserId(msisdn)
            // An update changes only the three pay-numbers fields; an insert sets them at
            // constructor positions 4 to 6 and leaves the other nineteen positions after msisdn
            // null.
            if (existing != null) {
                settingsDao.update(
                    existing.copy(
                        optionsPayNumbersPrice = flaggedValue.label,
                        optionsPayNumbersPremium = flaggedValue.enabled,
                        optionsPayNumbersBank = flaggedValue.visible
                    )
                )
            } else {
                settingsDao.insert(
                    LineSettings(
                        msisdn, null, null, flaggedValue.label, flaggedValue.enabled, flaggedValue.visible,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null
                    )
                )
            }
            // Success returns only the fetch's errorType and no data, so callers read the values
            // from the cache.
            return ApiResult(true, errorType = result.errorType)
        }
    }
    // The flag is true only when checkResponse reported RESPONSE, since the blank-cookie and
    // exception paths give REQUEST.
    repository.showDataRetrievalFailure(context, result.errorType == ErrorType.RESPONSE, activity)
    return ApiResult(false, errorType = result.errorType)
}
