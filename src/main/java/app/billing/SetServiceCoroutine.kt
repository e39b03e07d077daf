/*
 * Turns one line service on or off on the remote account and mirrors the change in the local
 * cache. It refreshes the user's credential and cookie, then builds the option URL from the
 * service key and flag. It sends that URL with the API cookie and turns the response into an
 * ApiResult. Only on success is the user's cached options row copied with the matching flag and
 * written back; keys with no matching field leave the cache unchanged.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import android.util.Log
import app.network.NetworkClient
import app.cache.CacheDatabaseHolder
import app.cache.copy
import com.fentario.ilias.BuildConfig
import prirevex.api.PrirevexApi
import app.util2.CallBlockHelper
import model.ServiceKey
import java.util.concurrent.TimeUnit

/**
 * Set a service between active or not
 */
suspend fun PrirevexRepository.setService(
    context: Context, userId: String, widgetType: ServiceKey,
    active: Boolean
): ApiResult {
    // Without a refreshed credential nothing is sent, and the failure is reported as INTERNAL.
    if (!refreshCredential(context, userId)) return ApiResult(success = false, errorType = ErrorType.INTERNAL).also {
        Log.d(
            TAG,
            "setService: refreshed credential is null"
        )
    }

    refreshCookieIfNeeded(context, credential)

    // Toggle the service on the remote account
    val api = this.api
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "setService: called for " + api.setServiceUrl.buildOptionUrl(CallBlockHelper.ruleToKey(widgetType), active))
    }
    // A blank cookie fails as REQUEST without any network call.
    val result: ApiResult = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "setService: Please set cookie before getting data")
        ApiResult(success = false, errorType = ErrorType.REQUEST)
    } else {
        try {
            val url = api.setServiceUrl.buildOptionUrl(CallBlockHelper.ruleToKey(widgetType), active)
            // The response is awaited for at most api.timeout seconds; a timeout, like any other
            // exception in this block, ends in the catch below as a REQUEST error.
            val response = NetworkClient.get(api.cNet, url, hashMapOf("Cookie" to api.cookie), 0)
                .get(api.timeout, TimeUnit.SECONDS)
            // checkResponse yields an ApiResult for an error response, and that result is returned
            // as it is; null means the response is accepted, and the result then carries data =
            // true.
            val error = PrirevexApi.checkResponse(response!!)
            if (error != null) {
                Log.e("PrirevexAPI", "setService: error")
                error
            } else {
                ApiResult(success = true, data = true)
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "setService: api error $e")
            ApiResult(success = false, errorType = ErrorType.REQUEST)
        }
    }

    // Update line settings
    if (result.success) {
        val dao = CacheDatabaseHolder.getInstance(
            context
        ).optionsAndServicesDao
        // With no cached options row for the user, a failure without an error type is returned,
        // even though the remote request succeeded.
        val savedSettings = dao.findByUserId(credential!!.userId) ?: return ApiResult(success = false)
        // Each handled key sets only its own flag; for example, services_block_fast_calling with
        // active = false gives a copy with servicesBlockFastCalling = false and every other field
        // unchanged.
        val lineSettings = when (widgetType) {
            ServiceKey.services_block_unknown_numbers -> savedSettings.copy(servicesBlockUnknownNumbers = active)
            ServiceKey.services_forward_voicemail_abroad -> savedSettings.copy(servicesForwardVoiceMailAbroad = active)
            ServiceKey.services_call_transfer_protection -> savedSettings.copy(servicesCallTransferProtection = active)
            ServiceKey.services_user_not_available -> savedSettings.copy(servicesUserNotAvailable = active)
            ServiceKey.services_block_fast_calling -> savedSettings.copy(servicesBlockFastCalling = active)
            ServiceKey.services_calls_sms_mms_filter -> savedSettings.copy(servicesCallsSmsMmsFilter = active)
            else -> null
        }

        // Keys not listed above give null, and the update is skipped.
        if (lineSettings != null) dao.update(lineSettings)
    }

    return result
}
