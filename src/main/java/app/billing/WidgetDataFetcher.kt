package app.billing

import android.content.Context
import androidx.fragment.app.Fragment
import app.cache.CacheDatabaseHolder

/**
 * The widgets' fetch of one account: its account page (credit, renewal date, usage rows) from the
 * site into the cache. The data is the page read, or the cached row when the cache was under two
 * minutes old; null when the fetch failed.
 */
suspend fun PrirevexRepository.fetchWidgetData(context: Context, userId: String, fragment: Fragment?): ApiResult {
    val result = refreshGeneralInfo(context, userId, fragment)
    return when {
        !result.success -> result.copy(data = null)
        result.data == null -> result.copy(data = CacheDatabaseHolder.getInstance(context).getGeneralInfoDao().getGeneralInfo(userId))
        else -> result
    }
}
