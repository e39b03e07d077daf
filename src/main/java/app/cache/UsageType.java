package app.cache;

/** National or roaming usage; the name is stored as the usage type of cached rows. */
public enum UsageType {
    LOCAL,
    FOREIGN
}
