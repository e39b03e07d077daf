/*
 * Refreshes one line's options and services. It first renews the repository's credential and, when
 * needed, its cookie. It then starts two fetcher threads that share one CombinedFlags holder and
 * waits for both. Finally it writes the ten flags into the cached LineSettings row for msisdn. A
 * blank cookie or an unfilled part skips the cache write and ends in the repository's failure
 * display. Even on success the returned ApiResult carries no data, only the fetch's errorType.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import model.CombinedFlags
import prirevex.api.OptionsAndServicesFetcher
import app.cache.CacheDatabaseHolder
import app.cache.LineSettings
import app.cache.copy

// Fetches the options and services flags of a line in parallel and stores them in the cached line settings
internal suspend fun refreshOptionsAndServices(repository: PrirevexRepository, context: Context, msisdn: String, activity: Fragment): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshOptionsAndServices: called")
    }
    // A false return ends the call with INTERNAL before any network work and without the failure
    // display; the cookie refresh below reads the credential through repository.credential.
    if (!repository.refreshCredential(context, msisdn)) {
        Log.d(PrirevexRepository.TAG, "refreshOptionsAndServices: refreshed credential is null")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    repository.refreshCookieIfNeeded(context, repository.credential)

    val api = repository.api
    if (BuildConfig.DEBUG) {
        Log.d("PrirevexAPI", "getOptionsAndServices: called for " + api.optionsUrl.buildUrl())
    }
    val result: ApiResult
    // A cookie still blank after refreshCookieIfNeeded yields REQUEST without starting either
    // thread.
    if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getOptionsAndServices: Please set cookie before getting data")
        result = ApiResult(false, errorType = ErrorType.REQUEST)
    } else {
        val combinedFlags = CombinedFlags()
        // Both fetchers write into the same combinedFlags; the last argument, 0 or 1, is what
        // tells the two fetchers apart.
        val optionsThread = Thread(OptionsAndServicesFetcher(api, combinedFlags, 0))
        val servicesThread = Thread(OptionsAndServicesFetcher(api, combinedFlags, 1))
        optionsThread.start()
        servicesThread.start()
        // Both joins must finish before the null checks read the shared holder, and join also
        // makes each thread's writes visible to this thread.
        optionsThread.join()
        servicesThread.join()
        // Success is set only when both loads filled their part, so cached values are not
        // overwritten with nulls after a failed load.
        result = if (combinedFlags.basicFlags != null && combinedFlags.extendedFlags != null) {
            ApiResult(true, combinedFlags)
        } else {
            ApiResult(false, errorType = ErrorType.REQUEST)
        }
    }

    if (result.success) {
        val data = result.data
        if (data != null) {
            val combinedFlags = data as CombinedFlags
            val settingsDao = CacheDatabaseHolder.getInstance(context).getOptionsAndServicesDao()
            // The lookup by msisdn decides between copying and updating the existing row, which
            // keeps fields written by other refreshes, and inserting a new row.
            val existing = settingsDao.findByUserId(msisdn)
            val options = combinedFlags.basicFlags
            val services = combinedFlags.extendedFlags
            // The update overwrites all ten fields; both parts are filled by the check above.
            if (existing != null) {
                settingsDao.update(
                    existing.copy(
                        optionsLastNumbers = options?.checked,
                        optionsPhoneBookPublishing = options?.selected,
                        optionsUnlockMarketing = options?.hidden,
                        optionsVisualVoiceMail = options?.visualVoiceMail,
                        servicesBlockUnknownNumbers = services?.optionA,
                        servicesForwardVoiceMailAbroad = services?.optionB,
                        servicesCallTransferProtection = services?.optionC,
                        servicesUserNotAvailable = services?.optionD,
                        servicesBlockFastCalling = services?.optionE,
                        servicesCallsSmsMmsFilter = services?.optionF
                    )
                )
            } else {
                settingsDao.insert(
                    LineSettings(
                        msisdn, options?.checked, options?.selected, null, null, null, null, null, null, null, null, null,
                        options?.hidden, options?.visualVoiceMail, services?.optionA, services?.optionB, services?.optionC,
                        services?.optionD, services?.optionE, services?.optionF
                    )
                )
            }
            return ApiResult(true, errorType = result.errorType)
        }
    }
    // This is reached with a blank cookie or when one of the loads filled nothing.
    repository.showDataRetrievalFailure(context, result.errorType == ErrorType.RESPONSE, activity)
    return ApiResult(false, errorType = result.errorType)
}
