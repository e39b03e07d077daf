/*
 * Supplies WidgetKind.WIDGET_3 and a matching log tag to the IliasWidgetProvider base, making this
 * the third widget's provider.
 */
package com.fentario.ilias.widgets;

import app.widget2.IliasWidgetProvider;
import app.widget2.WidgetKind;

public final class IliasWidget3Provider extends IliasWidgetProvider {
    @Override
    public final WidgetKind getWidgetConfig() {
        return WidgetKind.WIDGET_3;
    }

    @Override
    public final String getLogTag() {
        return "IliasWidget3Provider";
    }
}
