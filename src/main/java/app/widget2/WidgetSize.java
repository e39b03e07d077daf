package app.widget2;

/** Widget text size; stored by name in Widget.fontSize. */
public enum WidgetSize {
    NORMAL
}
