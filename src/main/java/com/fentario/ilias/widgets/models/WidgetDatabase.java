package com.fentario.ilias.widgets.models;

import i1.w_2;

import widgetsdb.WidgetDao;

/**
 * Room-style database for Widget rows, reached only through the DAO below.
 */
public abstract class WidgetDatabase extends w_2 {
    public abstract WidgetDao getWidgetDao();
}
