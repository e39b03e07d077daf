/*
 * Ties the second widget provider to WidgetKind.WIDGET_2 and a matching log tag, the two values
 * required by the IliasWidgetProvider base.
 */
package com.fentario.ilias.widgets;

import app.widget2.IliasWidgetProvider;
import app.widget2.WidgetKind;

public final class IliasWidget2Provider extends IliasWidgetProvider {
    @Override
    public final WidgetKind getWidgetConfig() {
        return WidgetKind.WIDGET_2;
    }

    @Override
    public final String getLogTag() {
        return "IliasWidget2Provider";
    }
}
