/*
 * Gives the options-and-services screen one observable cached row of line settings plus six
 * Boolean flags, all starting false. The constructor points each public alias at one of those
 * flags, so screens using different names share one LiveData. The row query is built lazily on the
 * first call to either getter and kept afterwards.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.CacheDatabaseHolder;
import app.cache.LineDao;
import app.cache.QueryTask;
import app.tasks.MultiFactory;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class OptionsViewModel extends AndroidViewModel {
    public final CacheDatabaseHolder repository;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData errorFlag;
    public final MutableLiveData refreshFlag;
    public final MutableLiveData syncFlag;
    public final MutableLiveData retryFlag;
    public final MutableLiveData doneFlag;
    /** The services screen's names for the flags: the loading flag has four, one LiveData. */
    public final MutableLiveData loading, loadingState, flag, servicesStatus;
    public final MutableLiveData viewStatus, homeRequested, payNumbersRequested, dataCeilingRequested, seaRoamingRequested;
    public LiveData optionsCache;

    public OptionsViewModel(final Application application) {
        super(application);
        final MultiFactory companion = CacheDatabaseHolder.migration;
        final Context applicationContext = application.getApplicationContext();
        this.repository = companion.getCacheDatabase(applicationContext);
        this.loadingFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.errorFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.refreshFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.syncFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.retryFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.doneFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.loading = this.loadingState = this.flag = this.servicesStatus = this.loadingFlag;
        // The aliases pair one to one: viewStatus is errorFlag, homeRequested is refreshFlag,
        // payNumbersRequested is syncFlag, dataCeilingRequested is retryFlag and
        // seaRoamingRequested is doneFlag. Setting any name changes its partner.
        this.viewStatus = this.errorFlag;
        this.homeRequested = this.refreshFlag;
        this.payNumbersRequested = this.syncFlag;
        this.dataCeilingRequested = this.retryFlag;
        this.seaRoamingRequested = this.doneFlag;
    }

    /** The cached line settings of the given user (see getOptionsAndServices). */
    public final LiveData getLineSettings(final String userId) {
        return getOptionsAndServices(userId);
    }

    public final LiveData getOptionsAndServices(final String s) {
        LiveData liveData;
        // Checked without the lock first, then again inside it, so concurrent first calls create
        // one query. The id from the first call is bound, and later calls get the same LiveData
        // whatever id they pass.
        if ((liveData = this.optionsCache) == null) {
            synchronized (this) {
                liveData = this.optionsCache;
                if (liveData == null) {
                    final LineDao lineDao = this.repository.getOptionsAndServicesDao();
                    // LIMIT 1 keeps at most one matching row. The id is bound as the query's
                    // single parameter.
                    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM optionsandservicesroom WHERE user_id LIKE ? LIMIT 1", 1);
                    query.bindString(1, s);
                    // While observed, the invalidation tracker re-runs the QueryTask whenever
                    // optionsandservicesroom changes. false means the query does not run in a
                    // transaction.
                    liveData = ((RoomDatabase) lineDao.database).getInvalidationTracker().createLiveData(new String[]{"optionsandservicesroom"}, false, new QueryTask(lineDao, 1, query));
                    this.optionsCache = liveData;
                }
            }
        }
        return liveData;
    }
}
