/*
 * Provides the plan screen with two observable cached rows, plan info and profile info, each read
 * from its own table and filtered by user id. Each getter creates its LiveData on the first call,
 * under a lock on this instance with a second null check, and returns that same object afterwards.
 * The three Boolean flags start false and are not changed here.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.CacheDatabaseHolder;
import app.cache.PlanInfoDao;
import app.cache.ProfileInfoDao;
import app.cache.QueryTask;
import app.tasks.MultiFactory;

import androidx.room.RoomSQLiteQuery;

public final class PlanInfoViewModel extends AndroidViewModel {
    public final CacheDatabaseHolder repository;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData errorFlag;
    public final MutableLiveData refreshFlag;
    public LiveData planInfoCache;
    public LiveData profileInfoCache;

    public PlanInfoViewModel(final Application application) {
        super(application);
        final MultiFactory companion = CacheDatabaseHolder.migration;
        final Context applicationContext = application.getApplicationContext();
        this.repository = companion.getCacheDatabase(applicationContext);
        this.loadingFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.errorFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.refreshFlag = new MutableLiveData((Object)Boolean.FALSE);
        new MutableLiveData((Object)Boolean.FALSE);
    }

    public final LiveData getPlanInfo(final String s) {
        LiveData liveData;
        // The two caches are independent. Calling getProfileInfo does not build the plan query,
        // and each getter binds the id from its own first call and ignores ids passed later.
        if ((liveData = this.planInfoCache) == null) {
            synchronized (this) {
                liveData = this.planInfoCache;
                if (liveData == null) {
                    final PlanInfoDao planInfoDao = this.repository.database.getPlanInfoDao();
                    // At most one row whose user_id matches the bound id under LIKE.
                    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM planinforoom WHERE user_id LIKE ? LIMIT 1", 1);
                    query.bindString(1, s);
                    // Observable query, re-run whenever the table changes
                    liveData = planInfoDao.database.getInvalidationTracker().createLiveData(new String[]{"planinforoom"}, false, new QueryTask(planInfoDao, 2, query));
                    // Stored inside the lock, so the second check of a caller waiting on the lock
                    // sees it.
                    this.planInfoCache = liveData;
                }
            }
        }
        return liveData;
    }

    public final LiveData getProfileInfo(final String s) {
        LiveData liveData;
        if ((liveData = this.profileInfoCache) == null) {
            synchronized (this) {
                liveData = this.profileInfoCache;
                if (liveData == null) {
                    final ProfileInfoDao profileInfoDao = this.repository.database.getProfileInfoDao();
                    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profileinforoom WHERE user_id LIKE ? LIMIT 1", 1);
                    query.bindString(1, s);
                    // Watches only profileinforoom, so writes to planinforoom do not refresh this
                    // LiveData.
                    liveData = profileInfoDao.database.getInvalidationTracker().createLiveData(new String[]{"profileinforoom"}, false, new QueryTask(profileInfoDao, 3, query));
                    this.profileInfoCache = liveData;
                }
            }
        }
        return liveData;
    }
}
