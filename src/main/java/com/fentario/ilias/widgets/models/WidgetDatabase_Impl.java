package com.fentario.ilias.widgets.models;

import android.content.Context;

import app.database.dao.SchemaCallback;

import i1.b_2;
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

import app.database.c_2;
import app.database.e_2;

import util.Utils;

import widgetsdb.WidgetDao;

public final class WidgetDatabase_Impl extends WidgetDatabase {
    /**
     * Volatile so the lock-free first check in getWidgetDao sees a fully built DAO.
     */
    public volatile WidgetDao _widgetDao;

    @Override
    public final e_2 g(b_2 configuration) {
        z_2 database = new z_2(configuration, new SchemaCallback(this, 2, 3), "d1f2a82d408fc1974bbfbb003a34971f",
                "4153cbae7ab6ca290d721bd4df57676d");
        Context context = configuration.a;
        Utils.checkNotNullParameter("context", context);
        c_2 helperConfiguration = new c_2(context, configuration.b, database);
        return ((p7.e_2) configuration.c).f(helperConfiguration);
    }

    @Override
    public final m_2 f() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Widget is the only table name passed, with empty shadow-table and view maps.
        return new m_2(this, _shadowTablesMap, _viewTables, "Widget");
    }

    @Override
    public final Map k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(WidgetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set j() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List h(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations, so this always returns an empty list.
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final WidgetDao getWidgetDao() {
        // Double-checked lazy init: the recheck under the lock stops two threads from each
        // creating a WidgetDao.
        if (_widgetDao != null) {
            return _widgetDao;
        } else {
            synchronized(this) {
                if(_widgetDao == null) {
                    _widgetDao = new WidgetDao(this);
                }
                return _widgetDao;
            }
        }
    }
}
