package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import com.fentario.ilias.BuildConfig
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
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
        return ApiResult(false, null, ErrorType.INTERNAL)
    }

    // Call the API
    repository.refreshCookieIfNeeded(context, repository.credential)
    val api = repository.api
    // Keys outside these three map to an empty name, and the request is still sent with it.
    val optionName = when (optionKey) {
        OptionKey.FATTURA_DETTAGLIATA -> "fattura-dettagliata"
        OptionKey.ELENCO -> "elenco"
        OptionKey.CONSENSO_MARKETING -> "consenso-di-marketing"
        else -> ""
    }
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "setOption: called for " + api.optionUrl.buildOptionUrl(optionName, enabled) + "}")
    }
    // No request is sent with a blank cookie; the cache is then left as is.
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
                // The body is not parsed here; success carries true as its data.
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
        // The row is looked up by the credential's line id. If it is not cached, INTERNAL is
        // returned although the request succeeded.
        val line = dao.getLine(repository.credential!!.userId) ?: return ApiResult(false, null, ErrorType.INTERNAL)

        var settings: LineSettings? = null

        // Keys with no column here leave the cached settings unchanged.
        when (optionKey) {
            OptionKey.ELENCO -> settings = line.copy(directoryListing = enabled)
            OptionKey.CONSENSO_MARKETING -> settings = line.copy(marketingConsent = enabled)
            OptionKey.FATTURA_DETTAGLIATA -> settings = line.copy(billingBreakdown = enabled)
            else -> {}
        }

        if (settings != null)
            dao.updateLine(settings)
    }

    return result
}
