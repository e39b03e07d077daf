package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.CacheDatabaseHolder;
import app.cache.DatabaseSession;
import app.cache.QueryTask;
import app.tasks.MultiFactory;

import i1.a0_2;
import i1.c0_2;
import i1.w_2;

/**
 * One voicemail query per instance, built for the id given on the first call and reused for every
 * later call.
 */
public final class VoicemailViewModel extends AndroidViewModel {
    public final CacheDatabaseHolder repository;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData errorFlag;
    public c0_2 voicemailCache;

    public VoicemailViewModel(final Application application) {
        super(application);
        final MultiFactory.Companion companion = CacheDatabaseHolder.migration;
        final Context applicationContext = application.getApplicationContext();
        this.repository = companion.create(applicationContext);
        this.loadingFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.errorFlag = new MutableLiveData((Object)Boolean.FALSE);
        new MutableLiveData((Object)Boolean.FALSE);
    }

    public final LiveData getVoicemailMessages(final String s) {
        c0_2 liveData;
        if ((liveData = this.voicemailCache) == null) {
            synchronized (this) {
                liveData = this.voicemailCache;
                if (liveData == null) {
                    final DatabaseSession voicemailDao = this.repository.database.voicemailDao();
                    // There is no LIMIT here, so every row whose user_id matches the LIKE pattern
                    // is returned. A % or _ in the id can widen the match.
                    final a0_2 query = a0_2.e("SELECT * FROM voicemailmessageroom WHERE user_id LIKE ?", 1);
                    query.t(s, 1);
                    liveData = ((w_2) voicemailDao.database).e.b(new String[]{"voicemailmessageroom"}, new QueryTask(voicemailDao, 5, query));
                    this.voicemailCache = liveData;
                }
            }
        }
        return liveData;
    }
}
