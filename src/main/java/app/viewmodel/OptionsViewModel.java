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

import i1.a0_2;
import i1.c0_2;
import i1.w_2;

/**
 * Six Boolean flags, all starting false, plus one options query that is built on first use and
 * kept for the life of this instance.
 */
public final class OptionsViewModel extends AndroidViewModel {
    public final CacheDatabaseHolder repository;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData errorFlag;
    public final MutableLiveData refreshFlag;
    public final MutableLiveData syncFlag;
    public final MutableLiveData retryFlag;
    public final MutableLiveData doneFlag;
    public c0_2 optionsCache;

    public OptionsViewModel(final Application application) {
        super(application);
        final MultiFactory.Companion companion = CacheDatabaseHolder.migration;
        final Context applicationContext = application.getApplicationContext();
        this.repository = companion.create(applicationContext);
        this.loadingFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.errorFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.refreshFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.syncFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.retryFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.doneFlag = new MutableLiveData((Object)Boolean.FALSE);
    }

    public final LiveData getOptionsAndServices(final String s) {
        c0_2 liveData;
        // This follows the same build-once rule as PlanInfoViewModel: a later call with another id
        // still gets the first id's LiveData.
        if ((liveData = this.optionsCache) == null) {
            synchronized (this) {
                liveData = this.optionsCache;
                if (liveData == null) {
                    final LineDao lineDao = this.repository.getOptionsAndServicesDao();
                    final a0_2 query = a0_2.e("SELECT * FROM optionsandservicesroom WHERE user_id LIKE ? LIMIT 1", 1);
                    query.t(s, 1);
                    // The table listed here must be the one the SQL reads, or writes to that table
                    // will not re-run the query.
                    liveData = ((w_2) lineDao.database).e.b(new String[]{"optionsandservicesroom"}, new QueryTask(lineDao, 1, query));
                    this.optionsCache = liveData;
                }
            }
        }
        return liveData;
    }
}
