/*
 * Deletes one voicemail message on the server and, only when that succeeds, removes it from the
 * local cache. A credential refresh must succeed first, and a failure there returns INTERNAL. The
 * cookie is then refreshed if needed, and no request is sent while api.cookie is blank. A failed
 * request leaves the cached row in place and passes its error type back to the caller.
 */
package app.billing

import app.billing.PrirevexRepository.Companion.TAG
import android.content.Context
import com.fentario.ilias.BuildConfig
import android.util.Log
import app.network.NetworkClient
import app.cache.CacheDatabaseHolder
import prirevex.api.PrirevexApi
import java.util.concurrent.TimeUnit

suspend fun PrirevexRepository.deleteVoiceMailMessage(
        context: Context,
        lineNumber: String?,
        messageId: String
    ): ApiResult {
        val credential = refreshCredential(context, lineNumber)
        if (!credential) {
            Log.d(TAG, "deleteVoiceMailMessage: refreshed credential is null")
            return ApiResult(false, errorType = ErrorType.INTERNAL)
        }
        // This reads the repository's credential field rather than the local Boolean returned by
        // refreshCredential.
        refreshCookieIfNeeded(context, this.credential)
        if (BuildConfig.DEBUG) {
            Log.d("PrirevexAPI", "deleteVoiceMailMessage: called for ${api.voicemailDeleteUrl.buildUrl(messageId)}")
        }
        val result: ApiResult = if (api.cookie.isBlank()) {
            Log.e("PrirevexAPI", "deleteVoiceMailMessage: Please set cookie before getting data")
            ApiResult(false, errorType = ErrorType.REQUEST)
        } else {
            try {
                val response = NetworkClient.get(
                    api.cNet, api.voicemailDeleteUrl.buildUrl(messageId),
                    hashMapOf("Cookie" to api.cookie, "X-Requested-With" to "XMLHttpRequest"), 0
                ).get(api.timeout, TimeUnit.SECONDS)!!
                val error = PrirevexApi.checkResponse(response)
                if (error != null) {
                    Log.e("PrirevexAPI", "getVoiceMailMessages: error")
                    error
                } else {
                    // Any response that passes checkResponse counts as a deletion; the body is not
                    // inspected.
                    ApiResult(true)
                }
            } catch (e: Exception) {
                Log.e("PrirevexAPI", "getVoiceMailMessages: api error $e")
                ApiResult(false, errorType = ErrorType.REQUEST)
            }
        }
        return if (result.success) {
            // The cached row is matched by both line number and message id, so the same id on
            // another line is left untouched.
            CacheDatabaseHolder.getInstance(context)
                .voiceMailMessageDao.deleteVoicemailMessage(lineNumber, messageId)
            ApiResult(true)
        } else {
            ApiResult(false, errorType = result.errorType)
        }
    }
