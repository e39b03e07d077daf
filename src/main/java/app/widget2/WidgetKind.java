package app.widget2;

/**
 * Widget kind, one per provider IliasWidget1Provider..IliasWidget6Provider. The order matters: the
 * renderer switches on the ordinal.
 */
public enum WidgetKind {
    WIDGET_1,
    WIDGET_2,
    WIDGET_3,
    WIDGET_4,
    WIDGET_5,
    WIDGET_6
}
