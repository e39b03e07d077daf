package app.billing

import android.content.Context
import androidx.fragment.app.Fragment
import app.cache.CacheDatabaseHolder
import app.cache.GeneralInfoRoom
import app.cache.UsageItemRoom
import app.cache.UsageType
import app.database.dao.Credential
import app.util.WidgetUtils
import com.fentario.ilias.BuildConfig
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import model.GeneralInfo
import model.UsageItem
import prirevex.api.PrirevexApi

/**
 * The session with the account site: the current saved account ([credential]) and its cookie in [api].
 * The jobs (log in, refresh a page into the cache, toggle, voicemail) are the functions of app/billing.
 */
class PrirevexRepository(context: Context, apiUrl: String) {
    companion object {
        @JvmField
        val TAG: String = "PrirevexRepository"

        /** The one repository of the app (MultiFactory2.getCacheInstance). */
        @JvmField
        var instance: PrirevexRepository? = null
    }

    @JvmField
    val api = PrirevexApi(context, apiUrl)

    /** The saved account the session belongs to; null before the first job and after logout. */
    @JvmField
    var credential: Credential? = null

    /** Serializes the cookie-expiry check (refreshCookieIfNeeded). */
    val mutex = Mutex()

    /** Makes the saved account of [userId] the current one, with its stored cookie; false when none is saved. */
    fun refreshCredential(context: Context, userId: String?): Boolean {
        if (userId.isNullOrBlank()) return false
        if (credential?.userId != userId) {
            credential = WidgetUtils.loadCredential(context, userId)
            api.cookie = credential?.cookie ?: ""
        }
        return credential != null
    }

    /** Logs in with typed or saved id and password, then saves the account and its account page. */
    suspend fun loginWithCredentialsTask(context: Context, userId: String, password: String): ApiResult {
        val result = api.login(userId, password, BuildConfig.debugMode)
        if (result.success) saveSession(context, result, password)
        return result
    }

    /** Saves the account of a successful login (password encrypted, cookie, expiry) and its general info; returns once stored. */
    suspend fun saveSession(context: Context, result: ApiResult, password: String? = null) {
        withContext(
            Dispatchers.IO,
            LoginLauncher(context, result, password, this, null) as suspend CoroutineScope.() -> Any?
        )
    }

    /** Caches the account page: the GeneralInfoRoom row and the national and roaming totals. */
    fun saveGeneralInfo(context: Context, info: GeneralInfo) {
        val cache = CacheDatabaseHolder.getInstance(context)
        cache.getGeneralInfoDao().insert(
            GeneralInfoRoom(info.userId, info.userPhoneNumber, info.userFullName, info.userEmail, info.date?.time, Date().time)
        )
        cache.getWidgetDao().insertThreshold(TransactionMapper.toModel(info.items, info.userId, UsageType.LOCAL))
        cache.getWidgetDao().insertThreshold(TransactionMapper.toModel(info.extraItems, info.userId, UsageType.FOREIGN))
    }

    /** Caches the rows of the usage-details page. */
    fun saveItems(context: Context, userId: String, items: ArrayList<*>) {
        val usage = CacheDatabaseHolder.getInstance(context).getCallLogDao()
        for (item in items) {
            item as UsageItem
            usage.insert(
                UsageItemRoom(
                    item.computeId(), userId, item.country, item.type, item.number, item.date?.time,
                    item.quantity, item.cost, item.location.name
                )
            )
        }
    }

    /** Tells the user a page could not be fetched; an auth error also goes to login with the user id. */
    fun showDataRetrievalFailure(context: Context, authError: Boolean, fragment: Fragment?) {
        MainScope().launch(
            Dispatchers.Main,
            block = DataRetrievalFailureCoroutine(context, fragment, credential?.userId, null, authError)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
