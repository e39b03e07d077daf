package app.widget2;

/** Widget background theme (configurator values "light" / "dark"); stored by name in Widget.theme. */
public enum ThemeMode {
    LIGHT,
    DARK
}
