package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.fentario.ilias.BuildConfig
import model.AppState
import prirevex.api.PlanFetcher
import app.cache.CacheDatabaseHolder
import app.cache.PlanInfoRoom

// Fetches the plan of a line in parallel requests and stores it in the plan cache
internal suspend fun refreshPlan(repository: PrirevexRepository, context: Context, msisdn: String, activity: Fragment?): ApiResult {
    if (BuildConfig.DEBUG) {
        Log.d(PrirevexRepository.TAG, "refreshPlanInfo: called")
    }
    if (!repository.refreshCredential(context, msisdn)) {
        Log.d(PrirevexRepository.TAG, "refreshPlanInfo: refreshed credential is null")
        return ApiResult(false, errorType = ErrorType.INTERNAL)
    }
    repository.refreshCookieIfNeeded(context, repository.credential)

    val api = repository.api
    if (BuildConfig.DEBUG) {
        val offerUrl = api.planUrl.buildUrl()
        val detailsUrl = api.planCondUrl.buildUrl()
        Log.d("PrirevexAPI", "getPlan: called for " + offerUrl + " and " + detailsUrl)
    }
    // Both load threads fill this single PlanInfo. Only after both joins is it complete to read.
    val planInfo = AppState()
    val result: ApiResult
    if (api.cookie.isBlank()) {
        Log.e("PrirevexAPI", "getPlan: Please set cookie before getting data")
        result = ApiResult(false, errorType = ErrorType.REQUEST)
    } else {
        val offerThread = Thread(PlanFetcher(api, planInfo, 0))
        val detailsThread = Thread(PlanFetcher(api, planInfo, 1))
        // A load that fails leaves its part of planInfo as these empty defaults.
        val emptyPlan = planInfo.bufferPool
        val emptyDetails = planInfo.preferences
        // join blocks the thread running this coroutine until both requests return.
        offerThread.start()
        detailsThread.start()
        offerThread.join()
        detailsThread.join()
        // Success is set only when both loads filled their part, so the cached plan is not
        // overwritten with empty fields after a failed load.
        result = if (planInfo.bufferPool === emptyPlan || planInfo.preferences === emptyDetails) {
            ApiResult(false, errorType = ErrorType.REQUEST)
        } else {
            ApiResult(true, planInfo)
        }
    }

    if (result.success) {
        val data = result.data
        if (data != null) {
            val fullPlanInfo = data as AppState
            val plan = fullPlanInfo.bufferPool
            val details = fullPlanInfo.preferences
            // The row is keyed by msisdn. The plan fields are cast to nullable String, so a
            // non-String value throws here.
            val planInfoRoom = PlanInfoRoom(
                msisdn,
                plan.array as String?,
                plan.obj as String?,
                plan.objects as String?,
                details.firstTitle,
                details.firstLink,
                details.secondTitle,
                details.secondLink,
                details.thirdTitle,
                details.thirdLink,
                details.fourthTitle,
                details.fourthLink,
                details.cardTitle,
                details.cardLink
            )
            CacheDatabaseHolder.getInstance(context).planInfoDao.insert(planInfoRoom)
            // The same result object is returned rather than a new one.
            return result
        }
    }
    // This is reached with a blank cookie or when one of the loads filled nothing.
    repository.showDataRetrievalFailure(context, result.errorType == ErrorType.RESPONSE, activity)
    return result
}
