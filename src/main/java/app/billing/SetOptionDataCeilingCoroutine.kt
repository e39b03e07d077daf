/*
 * Switches one data-ceiling setting for a line. CallBlockHelper.toUsageTypeName turns the key into
 * a name, which is sent in a GET with the session cookie. The response body must then carry a
 * flash success marker, checked by PrirevexApi.hasFlashSuccess. Only then is the matching cached
 * LineSettings flag copied with the new value. Unlike setOption, a response that checkResponse
 * accepts but that lacks the marker counts as a failure.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import com.fentario.ilias.BuildConfig
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy
import app.util2.CallBlockHelper
import prirevex.api.PrirevexApi
import model.OptionDataCeilingKey
import java.util.concurrent.TimeUnit

/**
 * Change the setOptionDataCeiling
 */
suspend fun setOptionDataCeiling(
    repository: PrirevexRepository,
    context: Context,
    lineId: String,
    optionDCKey: OptionDataCeilingKey,
    enabled: Boolean
): ApiResult {

    if (!repository.refreshCredential(context, lineId)) {
        Log.d(PrirevexRepository.TAG, "setOptionDataCeiling: refreshed credential is null")
        // Fails with INTERNAL when the line's credential cannot be refreshed; nothing is sent.
        return ApiResult(false, null, ErrorType.INTERNAL)
    }

    // Runs only after refreshCredential succeeded, so it is given the credential for this line.
    repository.refreshCookieIfNeeded(context, repository.credential)
    val api = repository.api
    if (BuildConfig.DEBUG) {
        Log.d(
            "PrirevexAPI",
            "setOptionDataCeiling: called for " + api.optionDataCeilingUrl.buildOptionUrl(CallBlockHelper.toUsageTypeName(optionDCKey), enabled)
        )
    }
    // A blank cookie gives a REQUEST failure with no network call.
    val result = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "setOptionDataCeiling: Please set cookie before getting data")
        ApiResult(false, null, ErrorType.REQUEST)
    } else {
        try {
            val response = NetworkClient.get(
                api.cNet, api.optionDataCeilingUrl.buildOptionUrl(CallBlockHelper.toUsageTypeName(optionDCKey), enabled),
                hashMapOf("Cookie" to api.cookie), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "setOptionPayNumbers: error")
                error
            } else {
                // For example, a body that passes checkResponse but has no success marker yields
                // ApiResult(false, null, INTERNAL), and the cache is left unchanged.
                val success = PrirevexApi.hasFlashSuccess(response.body!! as String)
                if (BuildConfig.DEBUG) {
                    Log.d("PrirevexAPI", "setOptionDataCeiling: success=$success")
                }
                ApiResult(success, null, if (!success) ErrorType.INTERNAL else null)
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "setOptionDataCeiling: api error $e")
            ApiResult(false, null, ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val lineDao = CacheDatabaseHolder.getInstance(context).optionsAndServicesDao
        // A missing row returns ApiResult(false) with its other arguments at their defaults,
        // unlike setOption, which reports INTERNAL.
        val line = lineDao.findByUserId(repository.credential!!.userId)
            ?: return ApiResult(false)

        var settings: LineSettings? = null
        // Fairuse, billing and roaming each copy their own column; any other key skips the write.
        when (optionDCKey) {
            OptionDataCeilingKey.options_data_ceiling_fairuse -> settings = line.copy(optionsDataCeilingFairuse = enabled)
            OptionDataCeilingKey.options_data_ceiling_billing -> settings = line.copy(optionsDataCeilingBilling = enabled)
            OptionDataCeilingKey.options_data_ceiling_roaming -> settings = line.copy(optionsDataCeilingRoaming = enabled)
            else -> {}
        }

        if (settings != null)
            lineDao.update(settings)

    }

    // The result reflects the server answer only, not the cache write.
    return result

}
