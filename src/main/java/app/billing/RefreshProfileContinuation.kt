/*
 * Refreshes one line's profile. After renewing the credential and cookie, it makes a single GET to
 * profileUrl and parses the body with parseAddress into ContactDetails. It then inserts name,
 * phone and address for msisdn into the profile cache. No existing row is looked up first, and on
 * success the fetched result is returned with its data.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import prirevex.api.PrirevexApi
import prirevex.api.HttpResponse
import model.ContactDetails
import java.util.concurrent.TimeUnit
import app.cache.CacheDatabaseHolder
import app.cache.ProfileInfoRoom

// Fetches the profile of a line and stores it in the profile cache
internal suspend fun refreshProfile(repository: PrirevexRepository, context: Context, msisdn: String, activity: Fragment): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshProfile: called")
    }
    if (!repository.refreshCredential(context, msisdn)) {
        Log.d(PrirevexRepository.TAG, "refreshProfile: refreshed credential is null")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    repository.refreshCookieIfNeeded(context, repository.credential)

    val api = repository.api
    val url = api.profileUrl
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getProfile: called for " + url.buildUrl())
    }
    val result: ApiResult
    if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getProfile: Please set cookie before getting data")
        result = ApiResult(false, errorType = ErrorType.REQUEST)
    } else {
        // A timeout, a null response or body, or a failed cast inside this block becomes REQUEST
        // through the catch.
        result = try {
            val response: HttpResponse = NetworkClient.get(api.cNet, url.buildUrl(), hashMapOf("Cookie" to api.cookie), 0)
                .get(api.timeout, TimeUnit.SECONDS)!!
            // An error result from checkResponse is returned as is, keeping its errorType for the
            // failure display below.
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getProfile: error")
                error
            } else {
                ApiResult(true, PrirevexApi.parseAddress(response.body!! as String))
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getProfile: api error $e")
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val data = result.data
        if (data != null) {
            val contactDetails = data as ContactDetails
            if (BuildConfig.DEBUG) {
                // The address is logged only in debug builds.
                Log.d(PrirevexRepository.TAG, "refreshProfile: retrieved email=" + contactDetails.address)
            }
            // Arguments go in the order msisdn, name, phone, address.
            val profileInfoRoom = ProfileInfoRoom(msisdn, contactDetails.name, contactDetails.phone, contactDetails.address)
            CacheDatabaseHolder.getInstance(context).profileInfoDao.insert(profileInfoRoom)
            // Unlike the settings refreshes, the fetch result itself is returned, so the caller
            // also gets the ContactDetails as data.
            return result
        }
    }
    repository.showDataRetrievalFailure(context, result.errorType == ErrorType.RESPONSE, activity)
    return result
}
