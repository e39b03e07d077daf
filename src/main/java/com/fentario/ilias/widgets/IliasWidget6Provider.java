/*
 * Sixth widget provider, returning WidgetKind.WIDGET_6 and a matching log tag as the two values
 * the IliasWidgetProvider base requires.
 */
package com.fentario.ilias.widgets;

import app.widget2.IliasWidgetProvider;
import app.widget2.WidgetKind;

public final class IliasWidget6Provider extends IliasWidgetProvider {
    @Override
    public final WidgetKind getWidgetConfig() {
        return WidgetKind.WIDGET_6;
    }

    @Override
    public final String getLogTag() {
        return "IliasWidget6Provider";
    }
}
