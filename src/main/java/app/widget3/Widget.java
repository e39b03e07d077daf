package app.widget3;

/**
 * Row of the Widget table: the settings of one placed widget, keyed by its app widget id. theme,
 * dataType and fontSize hold enum names.
 */
public final class Widget {
    public final int id;
    public final String userId;
    public final String theme;
    public final String dataType;
    public final Integer transparency;
    public final String fontSize;

    public Widget(int id, String userId, String theme, String dataType, Integer transparency, String fontSize) {
        this.id = id;
        this.userId = userId;
        this.theme = theme;
        this.dataType = dataType;
        this.transparency = transparency;
        this.fontSize = fontSize;
    }
}
