package com.fentario.ilias.notifications.models;

import android.content.Context;

import app.database.dao.SchemaCallback;

import i1.m_2;
import i1.z_2;

import geometry.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.b_2;
import app.database.c_2;
import app.database.e_2;

import notificationsdb.NotificationDao;

import util.Utils;

public final class NotificationsProgrammedDatabase_Impl extends NotificationsProgrammedDatabase {
    public static final int $stable = 0;

    /**
     * Volatile so the lock-free first check in getNotificationProgrammedDao sees a fully built
     * DAO.
     */
    public volatile NotificationDao _notificationProgrammedDao;

    @Override
    public final e_2 g(i1.b_2 configuration) {
        z_2 database = new z_2(configuration, new SchemaCallback(this, 2, 2), "d4db02e7cf355d62d5da601b2e39b447",
                "ff61022300c801023de7006d54f7315a");
        Context context = configuration.a;
        Utils.checkNotNullParameter("context", context);
        c_2 helperConfiguration = new c_2(context, configuration.b, database);
        return ((p7.e_2) configuration.c).f(helperConfiguration);
    }

    @Override
    public final m_2 f() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // NotificationProgrammed is the only table name passed, with empty shadow-table and view
        // maps.
        return new m_2(this, _shadowTablesMap, _viewTables, "NotificationProgrammed");
    }

    @Override
    public final void d() {
        // Deletes every NotificationProgrammed row, with no filter.
        a();
        final b_2 _db = super.i().w();
        try {
            super.c();
            _db.h("DELETE FROM `NotificationProgrammed`");
            super.p();
        } finally {
            // Everything in finally runs even when the delete throws, and the checkpoint cursor is
            // closed at once.
            super.m();
            _db.y("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.A()) {
                // VACUUM is skipped whenever _db.A() returns true.
                _db.h("VACUUM");
            }
        }
    }

    @Override
    public final Map k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set j() {
        // No auto-migration specs are registered.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List h(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations, so this always returns an empty list.
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final NotificationDao getNotificationProgrammedDao() {
        // Double-checked lazy init: the fast path skips the lock once the DAO exists; the recheck
        // under the lock stops two threads from each creating one.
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
