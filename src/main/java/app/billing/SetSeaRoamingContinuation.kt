/*
 * Sets the sea-roaming option for a line on the server and mirrors the new value in the cached
 * line settings. After refreshing the credential and cookie, it issues a GET to an option URL
 * built from an action string and the value. The call counts as successful only if the returned
 * page contains a flash-success marker. On success the cached LineSettings row for the user is
 * updated; when no cached row exists, a bare failure is returned even though the server accepted
 * the change.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import com.fentario.ilias.BuildConfig
import android.util.Log
import app.network.NetworkClient
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy
import model.OptionKey2
import prirevex.api.PrirevexApi
import org.jsoup.Jsoup
import java.util.concurrent.TimeUnit

suspend fun PrirevexRepository.setOptionSeaRoaming(
        context: Context,
        lineNumber: String?,
        optionKey: OptionKey2,
        value: Boolean
    ): ApiResult {
        val credential = refreshCredential(context, lineNumber)
        if (!credential) {
            Log.d(TAG, "setOptionSeaRoaming: refreshed credential is null")
            return ApiResult(false, errorType = ErrorType.INTERNAL)
        }
        refreshCookieIfNeeded(context, this.credential)
        if (BuildConfig.DEBUG) {
            // The action is computed here only to log the URL; it is rebuilt the same way before
            // the request.
            val action = when (optionKey) {
                OptionKey2.options_sea_roaming_activated -> "activate"
                else -> ""
            }
            Log.d("PrirevexAPI", "setOptionSeaRoaming: called for ${api.seaRoamingOptionUrl.buildOptionUrl(action, value)}")
        }
        val result: ApiResult = if (api.cookie.isBlank()) {
            Log.e("PrirevexAPI", "setOptionSeaRoaming: Please set cookie before getting data")
            ApiResult(false, errorType = ErrorType.REQUEST)
        } else {
            try {
                // Only options_sea_roaming_activated maps to "activate"; any other key sends an
                // empty action.
                val action = when (optionKey) {
                    OptionKey2.options_sea_roaming_activated -> "activate"
                    else -> ""
                }
                val response = NetworkClient.get(
                    api.cNet, api.seaRoamingOptionUrl.buildOptionUrl(action, value),
                    hashMapOf("Cookie" to api.cookie), 0
                ).get(api.timeout, TimeUnit.SECONDS)!!
                val body = response.body
                val error = PrirevexApi.checkResponse(response)
                if (error != null) {
                    Log.e("PrirevexAPI", "setOptionPayNumbers: error")
                    error
                } else {
                    // Passing checkResponse is not enough; success depends on the page's
                    // flash-success marker.
                    val success = PrirevexApi.hasFlashSuccess(body as String)
                    if (BuildConfig.DEBUG) Log.d("PrirevexAPI", "setOptionSeaRoaming: success=$success")
                    // The first .flash-error text becomes the message whatever success is, so a
                    // successful result can still carry a message.
                    val errors = Jsoup.parse(body).select(".flash-error")
                    ApiResult(
                        success,
                        errorType = if (!success) ErrorType.INTERNAL else null,
                        message = if (errors.size > 0) errors[0].text() else null
                    )
                }
            } catch (e: Exception) {
                Log.e("PrirevexAPI", "setOptionDataCeiling: api error $e")
                ApiResult(false, errorType = ErrorType.REQUEST)
            }
        }
        when (result.success) {
            true -> {
                val lineDao = CacheDatabaseHolder.getInstance(context).getOptionsAndServicesDao()
                // A missing cached row returns ApiResult(false) with no error type, discarding the
                // server's success.
                val localDataOrToDefault = lineDao.findByUserId(this.credential!!.userId) ?: return ApiResult(false)
                // Keys other than sea roaming give null, so nothing is written to the cache.
                val updatedData: LineSettings? = when (optionKey) {
                    OptionKey2.options_sea_roaming_activated -> localDataOrToDefault.copy(optionsSeaRoamingActivated = value)
                    else -> null
                }
                updatedData?.let { lineDao.update(it) }
            }
            false -> {}
        }
        // The server result is returned unchanged once the cache step completes.
        return result
    }
