package app.billing

import android.content.Context
import android.util.Log
import app.network.NetworkClient
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import prirevex.api.PrirevexApi
import prirevex.api.HttpResponse
import model.FlaggedName
import java.util.concurrent.TimeUnit
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy

// Fetches the sea-roaming option of a line and stores it in the cached line settings
internal suspend fun refreshSeaRoaming(repository: PrirevexRepository, context: Context, msisdn: String, activity: Fragment): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshOptionDataCeiling: called")
    }
    // A failed credential refresh returns INTERNAL before login or any request, so the cached
    // settings stay unchanged.
    if (!repository.refreshCredential(context, msisdn)) {
        Log.d(PrirevexRepository.TAG, "refreshOptionSeaRoaming: refreshed credential is null")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    repository.refreshCookieIfNeeded(context, repository.credential)

    val api = repository.api
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getOptionsSeaRoaming: called for " + api.seaRoamingUrl.buildUrl())
    }
    val result: ApiResult
    // With a blank cookie no request is sent, and the REQUEST failure still reaches handleResult
    // below.
    if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getOptionsSeaRoaming: Please set cookie before getting data")
        result = ApiResult(false, errorType = ErrorType.REQUEST)
    } else {
        result = try {
            // The request goes to seaRoamingUrl. A timeout after api.timeout seconds, or a null
            // response or body, throws and becomes a REQUEST failure.
            val response: HttpResponse = NetworkClient.get(api.cNet, api.seaRoamingUrl.buildUrl(), hashMapOf("Cookie" to api.cookie), 0)
                .get(api.timeout, TimeUnit.SECONDS)!!
            val error = PrirevexApi.checkResponse(response)
            if (error != null) {
                Log.e("PrirevexAPI", "getOptionsDataCeiling: error")
                error
            } else {
                ApiResult(true, PrirevexApi.parseStatusWithWarningAlt(response.body!! as String))
            }
        } catch (e: Exception) {
            Log.e("PrirevexAPI", "getOptionsDataCeiling: api error $e")
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val data = result.data
        if (data != null) {
            // parseStatusWithWarningAlt's result is cast to FlaggedName, so another type here would
            // throw outside the try block.
            val flaggedName = data as FlaggedName
            val settingsDao = CacheDatabaseHolder.getInstance(context).getOptionsAndServicesDao()
            val existing = settingsDao.findByUserId(msisdn)
            // An update changes only the two sea-roaming fields. An insert sets them at the
            // eleventh and twelfth constructor positions and leaves all others null.
            if (existing != null) {
                settingsDao.update(
                    existing.copy(
                        optionsSeaRoamingPrice = flaggedName.name,
                        optionsSeaRoamingActivated = flaggedName.active
                    )
                )
            } else {
                settingsDao.insert(
                    LineSettings(
                        msisdn, null, null, null, null, null, null, null, null, null, flaggedName.name, flaggedName.active,
                        null, null, null, null, null, null, null, null
                    )
                )
            }
            return ApiResult(true, errorType = result.errorType)
        }
    }
    // Only a RESPONSE error passes true to handleResult.
    repository.showDataRetrievalFailure(context, result.errorType == ErrorType.RESPONSE, activity)
    return ApiResult(false, errorType = result.errorType)
}
