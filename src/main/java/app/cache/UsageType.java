package app.cache;

/**
 * National (LOCAL) or roaming (FOREIGN) usage. The name is what ThresholdsRoom.type and
 * UsageItemRoom.usageType store.
 */
public enum UsageType {
    LOCAL,
    FOREIGN
}
