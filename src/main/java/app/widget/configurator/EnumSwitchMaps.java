/*
 * Builds a lookup table indexed by WidgetKind ordinal and sized to the number of kinds, for switch
 * statements over that enum.
 */
package app.widget.configurator;

import app.widget2.ThemeMode;
import app.widget2.WidgetKind;

public abstract class EnumSwitchMaps {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Positions 0 to 5 hold the case numbers 1 to 6. For example, the kind with ordinal 2 maps
        // to case number 3, and any position past 5 stays 0.
        int[] widgetTypes = new int[WidgetKind.values().length];
        try {
            widgetTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypes[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = widgetTypes;
        int[] themeModes = new int[ThemeMode.values().length];
        try {
            themeModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeModes[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
