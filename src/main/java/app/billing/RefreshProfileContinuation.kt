package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.a0_2
import c4.BuildConfig
import prirevex.api.PrirevexApi
import g2.ApiResult
import g2.ErrorType
import g2.HttpResponse
import model.ContactDetails
import java.util.concurrent.TimeUnit
import app.cache.CacheDatabaseHolder
import app.cache.ProfileInfoRoom

// Fetches the profile of a line and stores it in the profile cache
internal suspend fun refreshProfile(repository: PrirevexRepository, context: Context, msisdn: String, activity: a0_2): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshProfile: called")
    }
    // A failed credential refresh returns INTERNAL before login or any request, so the profile
    // cache stays unchanged.
    if (!PrirevexRepository.refreshCredential(repository, context, msisdn)) {
        Log.d(PrirevexRepository.TAG, "refreshProfile: refreshed credential is null")
        return ApiResult(false, error = ErrorType.INTERNAL)
    }
    PrirevexRepository.login(context, repository.account, repository)

    val api = repository.api
    val url = api.profileUrl
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getProfile: called for " + url.get())
    }
    val result: ApiResult
    // With a blank cookie no request is sent, and the REQUEST failure still reaches handleResult
    // below.
    if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getProfile: Please set cookie before getting data")
        result = ApiResult(false, error = ErrorType.REQUEST)
    } else {
        result = try {
            val response: HttpResponse = api.client.request(url.get() as String, headers = mapOf("Cookie" to api.cookie))
                .get(api.timeout, TimeUnit.SECONDS)!!
            // checkError returns a ready failure result for an error response. Otherwise the body
            // is parsed into ContactDetails.
            val error = PrirevexApi.checkError(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getProfile: error")
                error
            } else {
                ApiResult(true, PrirevexApi.parseProfile(response.body!! as String))
            }
        } catch (e: Exception) {
            // Any exception becomes a REQUEST failure, including a timeout from get and a failed
            // non-null assertion.
            Log.e("PrirevexAPI", "getProfile: api error $e")
            ApiResult(false, error = ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val data = result.data
        if (data != null) {
            val contactDetails = data as ContactDetails
            Log.d(PrirevexRepository.TAG, "refreshProfile: retrieved email=" + contactDetails.email)
            // Only the names and the email are stored, keyed by msisdn.
            val profileInfoRoom = ProfileInfoRoom(msisdn, contactDetails.firstName, contactDetails.lastName, contactDetails.email)
            CacheDatabaseHolder.getInstance(context).database.profileInfoDao().insert(profileInfoRoom)
            return result
        }
    }
    // Only a RESPONSE error passes true to handleResult. The original result is returned
    // unchanged.
    PrirevexRepository.handleResult(repository, context, result.error == ErrorType.RESPONSE, activity)
    return result
}
