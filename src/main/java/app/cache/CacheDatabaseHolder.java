package app.cache;

import android.content.Context;

import app.tasks.CacheDatabaseCompanion;
import app.tasks.MultiFactory;
import a4.a_2;
import com.fentario.ilias.models.CacheDatabase;
import i1.v_2;
import i6.b_2;

/* ------------------------------------------------------------------------
 * Wrapper around the CacheDatabase giving access to its DAOs
 * ------------------------------------------------------------------------ */
public final class CacheDatabaseHolder {
	/**
	 * Every holder points at the one shared CacheDatabase instance, so creating several holders
	 * builds no extra databases.
	 */
	public final CacheDatabase database;
	
	public CacheDatabaseHolder(Context context){
		b_2.k("context", context);
		
		// The Companion object serves as the lock that all callers share.
		CacheDatabaseCompanion lock = CacheDatabase.Companion;
		CacheDatabase db = CacheDatabase.instance;
		// Double-checked creation of the shared "cache" database
		if (db == null) {
			// Re-reading under the lock stops two threads that both saw null from each building a
			// "cache" database.
			synchronized (lock) {
				db = CacheDatabase.instance;
				if (db == null) {
					v_2 builder = a_2.e(context, CacheDatabase.class, "cache");
					builder.j_3 = false;
					builder.k = true;
					db = CacheDatabase.instance = (CacheDatabase) builder.b();
				}
			}
		}
		database = db;
	}
		
	public final GeneralInfoDao getGeneralInfoDao() {
		return database.generalInfoDao();
	}
	
	public final LineDao getOptionsAndServicesDao() {
		return database.lineDao();
	}
	
	public final ThresholdsRepository getWidgetDao() {
		return database.thresholdsRepository();
	}
	
	public final UsageRepository getCallLogDao() {
		return database.usageRepository();
	}
	
	public static volatile CacheDatabaseHolder instance;	
	public static final MultiFactory migration = new MultiFactory(3, 0);
}
