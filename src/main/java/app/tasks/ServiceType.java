package app.tasks;

/** Which kind of toggle the services confirm dialog sends. */
public enum ServiceType {
    OPTION,
    SERVICE,
    OPTION_PAY_NUMBERS,
    OPTION_DATA_CEILING,
    OPTION_SEA_ROAMING
}
