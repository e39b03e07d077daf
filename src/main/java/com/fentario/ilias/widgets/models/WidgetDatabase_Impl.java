/*
 * Concrete Room database over a single Widget table. createOpenHelper pairs a SchemaCallback with
 * the schema identity hashes, the invalidation tracker watches only Widget, and clearAllTables
 * wipes that table. getWidgetDao lazily creates one WidgetDataBuilder per database instance, and
 * no type converters or automatic migrations are registered.
 */
package com.fentario.ilias.widgets.models;

import android.content.Context;

import app.database.dao.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.widget3.WidgetDataBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetDatabase_Impl extends WidgetDatabase {
    public volatile WidgetDataBuilder _widgetDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // SchemaCallback is given this database with 2 and 3, unlike the notification database's 2
        // and 2. The strings are Room's identity hashes for this schema and must stay in step with
        // it.
        RoomOpenHelper database = new RoomOpenHelper(configuration, new SchemaCallback(this, 2, 3), "d1f2a82d408fc1974bbfbb003a34971f",
                "4153cbae7ab6ca290d721bd4df57676d");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Both helper flags, no-backup-directory and data-loss-on-recovery, are off, and the
        // factory carried in the configuration decides which SQLite implementation is opened.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, database, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Widget");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread because the steps below block.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside Room's transaction so the Widget invalidation is reported
            // once it commits.
            _db.execSQL("DELETE FROM `Widget`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint runs after the commit. VACUUM then runs only when no outer
            // transaction is still open, since SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // WidgetDataBuilder is listed with an empty converter list.
        _typeConvertersMap.put(WidgetDataBuilder.class, Collections.emptyList());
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
    public final WidgetDataBuilder getWidgetDao() {
        // Same double-checked pattern: the volatile field is read without the lock, then
        // re-checked under synchronized so two simultaneous first calls still share one
        // WidgetDataBuilder.
        if (_widgetDao != null) {
            return _widgetDao;
        } else {
            synchronized(this) {
                if(_widgetDao == null) {
                    _widgetDao = new WidgetDataBuilder(this);
                }
                return _widgetDao;
            }
        }
    }
}
