/*
 * Fetches a line's voicemail list over HTTP and mirrors it into the local cache. The line's
 * credential is refreshed first, then the session cookie is refreshed with that credential, and
 * then a GET is sent with the cookie header. The parsed records are inserted as VoiceMailEntity
 * rows, and cached rows for the line that the server no longer lists are pruned. On any failure,
 * repository.showDataRetrievalFailure is told whether the user still counts as signed in.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import app.cache.CacheDatabaseHolder
import app.cache.VoiceMailEntity
import prirevex.api.PrirevexApi
import model.ExpiryRecord
import java.util.concurrent.TimeUnit

suspend fun refreshVoiceMailMessages(
    repository: PrirevexRepository,
    context: Context,
    lineId: String,
    phoneNumberProvider: Fragment
): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshVoiceMailMessages: called")
    }

    // Obtain credential for this line
    if (!repository.refreshCredential(context, lineId)) {
        Log.d(PrirevexRepository.TAG, "refreshVoiceMailMessages: refreshed credential is null")
        // Returns before any network work; the INTERNAL error type here marks a credential
        // failure, not a request failure.
        return ApiResult(false, null, ErrorType.INTERNAL)
    }

    // Get voicemail messages
    repository.refreshCookieIfNeeded(context, repository.credential)
    val api = repository.api
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getVoiceMailMessages: called for " + api.voiceMailMessagesUrl.buildUrl())
    }
    // A blank cookie ends with a REQUEST failure and no network call.
    val result = if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getVoiceMailMessages: Please set cookie before getting data")
        ApiResult(false, null, ErrorType.REQUEST)
    } else {
        try {
            // Waits up to api.timeout seconds. A timeout, a null result hitting the !! or any
            // other exception lands in the catch below as a REQUEST failure.
            val response = NetworkClient.get(
                api.cNet, api.voiceMailMessagesUrl.buildUrl(),
                hashMapOf("Cookie" to api.cookie), 0
            ).get(api.timeout, TimeUnit.SECONDS)!!
            // A non-null error is passed on unchanged, so its errorType later decides the signedIn
            // flag.
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getVoiceMailMessages: error")
                error
            } else {
                ApiResult(true, PrirevexApi.parseMessages(response.body!! as String))
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getVoiceMailMessages: api error $e")
            ApiResult(false, null, ErrorType.REQUEST)
        }
    }

    // A successful result with null data also takes the else branch and shows the failure.
    if (result.success && result.data != null) {
        val records = result.data as ArrayList<ExpiryRecord>

        // An empty list drops every message cached for the line and returns.
        if (records.size == 0) {
            CacheDatabaseHolder.getInstance(context).database.voiceMailMessageDao
                .clearVoiceMailCache(lineId, ArrayList())
            return result
        }

        val db = CacheDatabaseHolder.getInstance(context).database
        val dao = db.voiceMailMessageDao

        val voiceMailIdList = ArrayList<String>()

        val voiceMailEntryList = ArrayList<VoiceMailEntity>()
        // Each record becomes one entity keyed by its code; expiry is stored as its time value, or
        // null when the record has none.
        for (e in records) {
            voiceMailEntryList.add(
                VoiceMailEntity(
                    e.code, lineId, e.label,
                    e.expiry?.time, e.note, e.expired
                )
            )
            voiceMailIdList.add(e.code)
        }
        // Inserting before pruning keeps exactly the returned codes: if the server returns A,B and
        // the cache held A,C, the insert gives A,B,C and the prune removes C.
        dao.insertVoiceMail(voiceMailEntryList)

        // Drop cached messages of this line that the server no longer returns
        dao.clearVoiceMailCache(lineId, voiceMailIdList)

    } else {
        // Only RESPONSE counts as signed in; a blank cookie or an exception gives REQUEST, so
        // signedIn is false.
        val signedIn = result.errorType == ErrorType.RESPONSE
        repository.showDataRetrievalFailure(context, signedIn, phoneNumberProvider)
    }

    return result
}
