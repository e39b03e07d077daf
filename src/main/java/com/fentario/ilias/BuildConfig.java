package com.fentario.ilias;

/** Build switches, written by hand since this build does not generate them. */
public final class BuildConfig {
    /** False in this build: the code treats a debug build as always pro. */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fentario.ilias";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "2.1.2";
    /** Billing's verbose logs. */
    public static final boolean verboseLogging = false;
    /** The debug login's switch, turned on from its dialog. */
    public static boolean debugMode = false;

    private BuildConfig() {
    }
}
