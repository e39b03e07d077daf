/*
 * Turns one of three account options on or off for a line with an HTTP GET, then writes the new
 * flag into the cached LineSettings row. It follows the same credential, cookie and request steps
 * as the other calls here. Success means only that checkResponse found no error, because the body
 * is never read. The OptionKey chooses both the option name in the URL and the column that is
 * copied with the new value.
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
import model.OptionKey
import java.util.concurrent.TimeUnit

suspend fun setOption(
    repository: PrirevexRepository,
    context: Context,
    lineId: String,
    optionKey: OptionKey,
    enabled: Boolean
): ApiResult {

    // Obtain credential for this line
    if (!repository.refreshCredential(context, lineId)) {
        Log.d(PrirevexRepository.TAG, "setOption: refreshed credential is null")
        // A credential failure returns INTERNAL before the cookie refresh or the request.
        return ApiResult(false, null, ErrorType.INTERNAL)
    }

    // Call the API
    repository.refreshCookieIfNeeded(context, repository.credential)
    val api = repository.api
    // Only these three keys get a server name; any other key falls to the else value.
    val optionName = when (optionKey) {
        OptionKey.options_last_numbers -> "fattura-dettagliata"
        OptionKey.options_phone_book_publishing -> "elenco"
        OptionKey.options_unlock_marketing -> "consenso-di-marketing"
        else -> ""
    }
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "setOption: called for " + api.optionUrl.buildOptionUrl(optionName, enabled) + "}")
    }
    // A blank cookie gives a REQUEST failure without a request being sent.
    val result = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "setOption: Please set cookie before getting data")
        ApiResult(false, null, ErrorType.REQUEST)
    } else {
        try {
            val response = NetworkClient.get(
                api.cNet, api.optionUrl.buildOptionUrl(optionName, enabled),
                hashMapOf("Cookie" to api.cookie), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getOptionsDataCeiling: error")
                error
            } else {
                // The body is not inspected; data is just true.
                ApiResult(true, true)
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getOptionsDataCeiling: api error $e")
            ApiResult(false, null, ErrorType.REQUEST)
        }
    }

    // Update database
    if (result.success) {
        val dao = CacheDatabaseHolder.getInstance(context).optionsAndServicesDao
        // The row is looked up by the credential's userId, not lineId. If no row exists, a change
        // the server accepted still comes back as an INTERNAL failure, with nothing cached.
        val line = dao.findByUserId(repository.credential!!.userId) ?: return ApiResult(false, null, ErrorType.INTERNAL)

        var settings: LineSettings? = null

        // Other keys leave settings null, so no update is written.
        when (optionKey) {
            OptionKey.options_phone_book_publishing -> settings = line.copy(optionsPhoneBookPublishing = enabled)
            OptionKey.options_unlock_marketing -> settings = line.copy(optionsUnlockMarketing = enabled)
            OptionKey.options_last_numbers -> settings = line.copy(optionsLastNumbers = enabled)
            else -> {}
        }

        if (settings != null)
            dao.update(settings)
    }

    // Returns the network result; the cache update does not alter it.
    return result
}
