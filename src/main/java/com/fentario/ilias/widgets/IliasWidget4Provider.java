/*
 * Makes this the fourth widget's provider by returning WidgetKind.WIDGET_4 and a matching log tag
 * to the IliasWidgetProvider base.
 */
package com.fentario.ilias.widgets;

import app.widget2.IliasWidgetProvider;
import app.widget2.WidgetKind;

public final class IliasWidget4Provider extends IliasWidgetProvider {
    @Override
    public final WidgetKind getWidgetConfig() {
        return WidgetKind.WIDGET_4;
    }

    @Override
    public final String getLogTag() {
        return "IliasWidget4Provider";
    }
}
