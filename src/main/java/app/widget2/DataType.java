package app.widget2;

/**
 * Which usage row a widget shows (configurator values "local" / "abroad"); stored by name in
 * Widget.dataType, the same names as ThresholdsRoom.type.
 */
public enum DataType {
    LOCAL,
    FOREIGN
}
