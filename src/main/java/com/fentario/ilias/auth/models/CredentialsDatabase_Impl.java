/*
 * Supplies, in the shape of Room's generated implementations, the open helper and invalidation
 * tracker for the single Credential table, and the one CredentialDao. createOpenHelper wraps a
 * SchemaCallback (version 1, schema set 0) in a RoomOpenHelper, which creates or checks the schema
 * when the file opens. credentialDao creates its DAO lazily, once per database object.
 */
package com.fentario.ilias.auth.models;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.SchemaCallback;

import credentials.CredentialDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hand-written Room implementation of CredentialsDatabase, in the shape of the generated ones:
 * schema set 0 of SchemaCallback (table Credential), version 1.
 */
public final class CredentialsDatabase_Impl extends CredentialsDatabase {
    public volatile CredentialDao _credentialDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity string is passed as both the current and the legacy hash;
        // RoomOpenHelper compares it with the one recorded in an existing file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new SchemaCallback(this, 1, 0),
                "a5a444970f6919469c49eff9dd8dec82", "a5a444970f6919469c49eff9dd8dec82");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return configuration.sqliteOpenHelperFactory.create(
                new SupportSQLiteOpenHelper.Configuration(context, configuration.name, callback, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so the tracker watches Credential alone.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Credential");
    }

    @Override
    public final void clearAllTables() {
        // This call blocks, and Room's check rejects a main-thread call unless the database allows
        // main-thread queries.
        assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Credential`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM then shrinks the file, but only outside an enclosing transaction, where
            // SQLite refuses to vacuum.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // The DAO needs no type converters.
        typeConverters.put(CredentialDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final CredentialDao credentialDao() {
        // Double-checked creation: the volatile field gives a lock-free path once it is set, and
        // the lock makes concurrent first calls share one DAO.
        if (_credentialDao != null) {
            return _credentialDao;
        }
        synchronized (this) {
            if (_credentialDao == null) {
                _credentialDao = new CredentialDao(this);
            }
            return _credentialDao;
        }
    }
}
