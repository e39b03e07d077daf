/*
 * Turns premium or bank pay numbers on or off for a line. After the credential and cookie refresh,
 * the key is mapped to a name and sent in a GET. The flash success marker in the body decides
 * success. Only on success is the matching cached LineSettings column copied with the new value.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import com.fentario.ilias.BuildConfig
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy
import prirevex.api.PrirevexApi
import model.OptionPayNumbersKey
import java.util.concurrent.TimeUnit

/**Change the setOptionPayNumbers  */
suspend fun setOptionPayNumbers(
    repository: PrirevexRepository,
    context: Context,
    lineId: String,
    optionKey: OptionPayNumbersKey,
    enabled: Boolean
): ApiResult {

    if (!repository.refreshCredential(context, lineId)) {
        Log.d(PrirevexRepository.TAG, "setOptionPayNumbers: refreshed credential is null")
        // Without a refreshed credential, the call returns INTERNAL before any cookie or network
        // work.
        return ApiResult(false, null, ErrorType.INTERNAL)
    }

    repository.refreshCookieIfNeeded(context, repository.credential)
    val api = repository.api
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "setOptionPayNumbers: called for " + api.payNumbersUrl.buildUrl())
    }
    // A blank cookie gives a REQUEST failure, and the key mapping below is never reached.
    val result = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "setOptionPayNumbers: Please set cookie before getting data")
        ApiResult(false, null, ErrorType.REQUEST)
    } else {
        try {
            // The mapping sits inside the try, so the name is built only once a cookie is present.
            // Keys other than premium and bank fall to the else value.
            val optionName = when (optionKey) {
                OptionPayNumbersKey.options_pay_numbers_premium -> "premium"
                OptionPayNumbersKey.options_pay_numbers_bank -> "bank"
                else -> ""
            }
            // Waits up to api.timeout seconds. A timeout, a null result or a cast failure on the
            // body all end as a REQUEST failure in the catch.
            val response = NetworkClient.get(
                api.cNet, api.optionPayNumbersUrl.buildOptionUrl(optionName, enabled),
                hashMapOf("Cookie" to api.cookie), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "setOptionPayNumbers: error")
                error
            } else {
                // A response that checkResponse accepts but whose body lacks the success marker
                // gives ApiResult(false, null, INTERNAL).
                val success = PrirevexApi.hasFlashSuccess(response.body!! as String)
                ApiResult(success, null, if (!success) ErrorType.INTERNAL else null)
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "setOptionPayNumbers: api error $e")
            ApiResult(false, null, ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val lineDao = CacheDatabaseHolder.getInstance(context).optionsAndServicesDao
        // The row is found by the credential's userId. A missing row returns ApiResult(false) even
        // though the server accepted the change.
        val line = lineDao.findByUserId(repository.credential!!.userId)
            ?: return ApiResult(false)

        var settings: LineSettings? = null
        // Columns are picked by the same key that named the query.
        when (optionKey) {
            OptionPayNumbersKey.options_pay_numbers_premium -> settings = line.copy(optionsPayNumbersPremium = enabled)
            OptionPayNumbersKey.options_pay_numbers_bank -> settings = line.copy(optionsPayNumbersBank = enabled)
            else -> {}
        }

        // Settings stays null for unmapped keys, so no update is issued.
        if (settings != null)
            lineDao.update(settings)

    }

    // The result from the network step is returned unchanged whether or not the cache was written.
    return result
}
