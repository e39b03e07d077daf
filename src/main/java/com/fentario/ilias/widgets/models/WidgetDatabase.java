/*
 * Abstract Room database that exposes a WidgetDataBuilder as its access object through
 * getWidgetDao.
 */
package com.fentario.ilias.widgets.models;

import androidx.room.RoomDatabase;

import app.widget3.WidgetDataBuilder;

public abstract class WidgetDatabase extends RoomDatabase {
    public abstract WidgetDataBuilder getWidgetDao();
}
