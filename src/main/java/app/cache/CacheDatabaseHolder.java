/*
 * Opens one shared Room database named "cache" and hands out its DAOs through getters that only
 * forward to it. The constructor builds the database at most once, using double-checked locking on
 * CacheDatabase.Companion and publishing the result in CacheDatabase.instance, so every holder
 * built afterwards reuses the same database. getInstance hands its work to the static MultiFactory
 * held in migration.
 */
package app.cache;

import android.content.Context;

import androidx.room.Room;
import app.tasks.MultiFactory;
import androidx.room.RoomDatabase;
import com.fentario.ilias.models.CacheDatabase;
import app.tasks.MultiFactory2;
import kotlin.jvm.internal.Intrinsics;

/* ------------------------------------------------------------------------
 * Wrapper around the CacheDatabase giving access to its DAOs
 * ------------------------------------------------------------------------ */
public final class CacheDatabaseHolder {
	public final CacheDatabase database;
	
	public CacheDatabaseHolder(Context context){
		Intrinsics.checkNotNullParameter(context, "context");
		
		MultiFactory2 lock = CacheDatabase.Companion;
		// This first read happens without the lock, so once the database exists, building a holder
		// never blocks.
		CacheDatabase db = CacheDatabase.instance;
		// Double-checked creation of the shared "cache" database
		if (db == null) {
			synchronized (lock) {
				// Read again under the lock, because another thread may have built and stored the
				// database after the first check; without this, two databases could be created.
				db = CacheDatabase.instance;
				if (db == null) {
					RoomDatabase.Builder<CacheDatabase> builder = Room.databaseBuilder(context, CacheDatabase.class, "cache");
					// With this, Room drops and recreates the tables instead of failing when the
					// schema version changes and no migration path is given, so cached data is
					// lost on such an upgrade.
					builder.fallbackToDestructiveMigration();
					db = CacheDatabase.instance = (CacheDatabase) builder.build();
				}
			}
		}
		// The holder keeps its own reference, so its getters never read the static field again.
		database = db;
	}
		
	public final GeneralInfoDao getGeneralInfoDao() {
		return database.getGeneralInfoDao();
	}
	
	public final LineDao getOptionsAndServicesDao() {
		return database.getOptionsAndServicesDao();
	}
	
	public final ThresholdsRepository getWidgetDao() {
		return database.getThresholdsDao();
	}
	
	public final UsageRepository getCallLogDao() {
		return database.getUsageItemDao();
	}

	public final PlanInfoDao getPlanInfoDao() {
		return database.getPlanInfoDao();
	}

	public final ProfileInfoDao getProfileInfoDao() {
		return database.getProfileInfoDao();
	}

	public final DatabaseSession getVoiceMailMessageDao() {
		return database.getVoiceMailMessageDao();
	}

	/** The one holder of the process, made on first use (MultiFactory.getCacheDatabase). */
	public static CacheDatabaseHolder getInstance(Context context) {
		return migration.getCacheDatabase(context);
	}
	
	public static volatile CacheDatabaseHolder instance;	
	public static final MultiFactory migration = new MultiFactory(3, 0);
}
