/*
 * Concrete Room database over the single NotificationProgrammed table. createOpenHelper wraps a
 * SchemaCallback and two schema identity hashes in a RoomOpenHelper, and the configured factory
 * builds the SQLite helper from them. The invalidation tracker watches only that table, and
 * clearAllTables empties it. getNotificationProgrammedDao lazily creates one NotificationDao per
 * database instance, and no type converters, auto-migration specs or auto migrations are declared.
 */
package com.fentario.ilias.notifications.models;

import android.content.Context;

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

import app.notifications.dao.NotificationDao;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsProgrammedDatabase_Impl extends NotificationsProgrammedDatabase {
    public static final int $stable = 0;

    public volatile NotificationDao _notificationProgrammedDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // SchemaCallback receives this database and the values 2 and 2. The two strings are the
        // identity hashes that Room checks against the stored schema when the file is opened.
        RoomOpenHelper database = new RoomOpenHelper(configuration, new SchemaCallback(this, 2, 2), "d4db02e7cf355d62d5da601b2e39b447",
                "ff61022300c801023de7006d54f7315a");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags leave the no-backup-directory and allow-data-loss-on-recovery
        // options off.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, database, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are mapped, so invalidation is reported only for
        // NotificationProgrammed by name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationProgrammed");
    }

    @Override
    public final void clearAllTables() {
        // Blocking writes follow, so a call from the main thread is rejected.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's own beginTransaction is used rather than _db's, so Room's transaction
            // bookkeeping and invalidation tracking see the delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `NotificationProgrammed`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction so the deleted rows are flushed out of the
            // write-ahead log; the cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so if a caller still holds an outer one,
            // the freed space is simply not reclaimed.
            if (!_db.inTransaction()) {
                // VACUUM is skipped whenever _db.inTransaction() returns true.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // NotificationDao needs no converters, so its entry is an empty list.
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final NotificationDao getNotificationProgrammedDao() {
        // Double-checked locking lets later calls read the volatile field without the lock, and
        // the re-check under synchronized makes concurrent first callers share one
        // NotificationDao.
        if (_notificationProgrammedDao != null) {
            return _notificationProgrammedDao;
        } else {
            synchronized(this) {
                if(_notificationProgrammedDao == null) {
                    _notificationProgrammedDao = new NotificationDao(this);
                }
                return _notificationProgrammedDao;
            }
        }
    }
}
