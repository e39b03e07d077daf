/*
 * Exposes the voicemail messages of one user as a LiveData over voicemailmessageroom, built lazily
 * and then reused. The two Boolean flags start false and are not changed here.
 */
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

import androidx.room.RoomSQLiteQuery;

public final class VoicemailViewModel extends AndroidViewModel {
    public final CacheDatabaseHolder repository;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData errorFlag;
    /**
     * Stays null until the first call to getVoicemailMessages.
     */
    public LiveData voicemailCache;

    public VoicemailViewModel(final Application application) {
        super(application);
        final MultiFactory companion = CacheDatabaseHolder.migration;
        final Context applicationContext = application.getApplicationContext();
        this.repository = companion.getCacheDatabase(applicationContext);
        this.loadingFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.errorFlag = new MutableLiveData((Object)Boolean.FALSE);
        new MutableLiveData((Object)Boolean.FALSE);
    }

    public final LiveData getVoicemailMessages(final String s) {
        LiveData liveData;
        // Double-checked creation: the first call's id is bound, and later calls get the same
        // LiveData whatever their argument.
        if ((liveData = this.voicemailCache) == null) {
            synchronized (this) {
                liveData = this.voicemailCache;
                if (liveData == null) {
                    final DatabaseSession voicemailDao = this.repository.database.getVoiceMailMessageDao();
                    // Unlike the plan and options queries, there is no LIMIT, so every row whose
                    // user_id matches the id under LIKE is returned.
                    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM voicemailmessageroom WHERE user_id LIKE ?", 1);
                    query.bindString(1, s);
                    // While observed, Room recomputes the result whenever voicemailmessageroom
                    // changes.
                    liveData = voicemailDao.database.getInvalidationTracker().createLiveData(new String[]{"voicemailmessageroom"}, false, new QueryTask(voicemailDao, 5, query));
                    this.voicemailCache = liveData;
                }
            }
        }
        return liveData;
    }
}
