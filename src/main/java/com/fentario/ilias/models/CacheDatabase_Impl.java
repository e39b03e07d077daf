/*
 * Implements CacheDatabase for Room: it names the seven tables the invalidation tracker watches,
 * builds the SQLite open helper with the schema hashes, declares no auto-migrations or type
 * converters, and can wipe every table. Each DAO accessor creates its DAO on first call and keeps
 * it in a volatile field, using double-checked locking on this so concurrent callers share one
 * instance. createInvalidationTracker and clearAllTables list the same seven table names, which
 * have to stay in step with the schema.
 */
package com.fentario.ilias.models;

import android.content.Context;

import app.cache.DatabaseSession;
import app.cache.GeneralInfoDao;
import app.cache.LineDao;
import app.cache.PlanInfoDao;
import app.cache.ProfileInfoDao;
import app.cache.ThresholdsRepository;
import app.cache.UsageRepository;

import app.database.dao.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * Volatile so that a DAO published under the lock is seen fully built by threads taking the
     * unlocked fast path.
     */
    public volatile GeneralInfoDao generalInfoDao;
    public static final int INITIAL_VALUE = 0;
    public volatile PlanInfoDao planInfoDao;
    public volatile LineDao optionsAndServicesDao;
    public volatile ProfileInfoDao profileInfoDao;
    public volatile ThresholdsRepository thresholdsDao;
    public volatile UsageRepository usageItemDao;
    public volatile DatabaseSession voiceMailMessageDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no database views to track.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
        // Observers are notified by these names, so each must match a table that the DAOs query.
        String[] strArray = new String[7];
        strArray[0] = "GeneralInfoRoom";
        strArray[1] = "OptionsAndServicesRoom";
        strArray[2] = "PlanInfoRoom";
        strArray[3] = "ProfileInfoRoom";
        strArray[4] = "ThresholdsRoom";
        strArray[5] = "UsageItemRoom";
        strArray[6] = "VoiceMailMessageRoom";
        return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, strArray);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // SchemaCallback(this, 2, 1) is the helper's delegate; RoomOpenHelper checks the schema
        // hash stored in the file against these two values when the database is opened.
        RoomOpenHelper callback = new RoomOpenHelper(config,
                new SchemaCallback(this, 2, 1),
                "3e9c0a276b4ccfca6ec855bac42827da",
                "e2f2f615b64dab4e1832ea5d57a1fb1c");
        Context context = config.context;
        // Throws NullPointerException if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration databaseConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false);
        // The factory from the configuration, not this class, chooses the SupportSQLiteOpenHelper
        // implementation.
        return config.sqliteOpenHelperFactory.create(databaseConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every DAO class maps to an empty list, so the builder need not supply any type
        // converter.
        HashMap<Class<? extends Object>, List<? extends Class<? extends Object>>> map = new HashMap<>();
        map.put(GeneralInfoDao.class, Collections.emptyList());
        map.put(LineDao.class, Collections.emptyList());
        map.put(PlanInfoDao.class, Collections.emptyList());
        map.put(ProfileInfoDao.class, Collections.emptyList());
        map.put(ThresholdsRepository.class, Collections.emptyList());
        map.put(UsageRepository.class, Collections.emptyList());
        map.put(DatabaseSession.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed when the
        // database was built.
        assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction, so a failure rolls back every table instead
            // of leaving some cleared.
            super.beginTransaction();
            db.execSQL("DELETE FROM `GeneralInfoRoom`");
            db.execSQL("DELETE FROM `OptionsAndServicesRoom`");
            db.execSQL("DELETE FROM `PlanInfoRoom`");
            db.execSQL("DELETE FROM `ProfileInfoRoom`");
            db.execSQL("DELETE FROM `ThresholdsRoom`");
            db.execSQL("DELETE FROM `UsageItemRoom`");
            db.execSQL("DELETE FROM `VoiceMailMessageRoom`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs after success or failure: endTransaction commits or rolls
            // back, and the checkpoint and VACUUM still follow.
            super.endTransaction();
            // A FULL checkpoint moves write-ahead log content into the main file; the cursor is
            // closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open, for example when clearAllTables is
            // called from within one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final GeneralInfoDao getGeneralInfoDao() {
        // Lock-free fast path once the DAO exists; the volatile read guarantees a fully built
        // object.
        if (generalInfoDao != null) {
            return generalInfoDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and taking the monitor; without it two instances could be made.
            if (generalInfoDao == null) {
                generalInfoDao = new GeneralInfoDao(this);
            }
            return generalInfoDao;
        }
    }

    @Override
    public final LineDao getOptionsAndServicesDao() {
        if (optionsAndServicesDao != null) {
            return optionsAndServicesDao;
        }
        synchronized (this) {
            if (optionsAndServicesDao == null) {
                optionsAndServicesDao = new LineDao(this);
            }
            return optionsAndServicesDao;
        }
    }

    @Override
    public final PlanInfoDao getPlanInfoDao() {
        if (planInfoDao != null) {
            return planInfoDao;
        }
        synchronized (this) {
            if (planInfoDao == null) {
                planInfoDao = new PlanInfoDao(this);
            }
            return planInfoDao;
        }
    }

    @Override
    public final ProfileInfoDao getProfileInfoDao() {
        if (profileInfoDao != null) {
            return profileInfoDao;
        }
        synchronized (this) {
            if (profileInfoDao == null) {
                profileInfoDao = new ProfileInfoDao(this);
            }
            return profileInfoDao;
        }
    }

    @Override
    public final ThresholdsRepository getThresholdsDao() {
        if (thresholdsDao != null) {
            return thresholdsDao;
        }
        synchronized (this) {
            if (thresholdsDao == null) {
                thresholdsDao = new ThresholdsRepository(this);
            }
            return thresholdsDao;
        }
    }

    @Override
    public final UsageRepository getUsageItemDao() {
        if (usageItemDao != null) {
            return usageItemDao;
        }
        synchronized (this) {
            if (usageItemDao == null) {
                usageItemDao = new UsageRepository(this);
            }
            return usageItemDao;
        }
    }

    /**
     * The voicemail accessor returns a DatabaseSession built on this database, guarded by the same
     * double-checked locking as the accessors above.
     */
    @Override
    public final DatabaseSession getVoiceMailMessageDao() {
        if (voiceMailMessageDao != null) {
            return voiceMailMessageDao;
        }
        synchronized (this) {
            if (voiceMailMessageDao == null) {
                voiceMailMessageDao = new DatabaseSession(this);
            }
            return voiceMailMessageDao;
        }
    }
}
