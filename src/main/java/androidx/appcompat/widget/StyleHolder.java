package androidx.appcompat.widget;

import app.widget2.DataType;
import app.widget2.ThemeMode;
import app.widget2.WidgetSize;

/**
 * Configuration of one home-screen widget (an app class, not AppCompat's): the account, the usage
 * row shown, the background alpha 0-255, the theme and the text size.
 */
public final class StyleHolder {
    public final String userId;
    public final DataType source;
    public final int alpha;
    public final ThemeMode theme;
    public final WidgetSize size;

    public StyleHolder(String userId, DataType source, int alpha, ThemeMode theme, WidgetSize size) {
        this.userId = userId;
        this.source = source;
        this.alpha = alpha;
        this.theme = theme;
        this.size = size;
    }

    @Override
    public String toString() {
        return "StyleHolder(userId=" + userId + ", source=" + source + ", alpha=" + alpha + ", theme=" + theme + ", size=" + size + ")";
    }
}
