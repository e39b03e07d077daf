/*
 * Exposes a static table, layoutIds, holding one integer entry.
 */
package app.widget.res;

public abstract class WidgetResources {
    public static final int[] layoutIds = {
            2130969681
    };
}
