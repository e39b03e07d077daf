package app.debug;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The developer "debug logging" setting (settings_developer_debug_logging of the default
 * preferences), read once per process by register().
 */
public final class DebugUtils {
    public static int logLevel;
    public static Boolean debugLogging;

    private DebugUtils() {
    }

    public static void register(Context context) {
        if (debugLogging == null) {
            debugLogging = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("settings_developer_debug_logging", false);
        }
    }

    /** Loads the setting (as register), at the start of a screen. */
    public static void initialize(Context context) {
        register(context);
    }

    /** Whether the developer debug logging is on. */
    public static boolean isDebugEnabled(Context context) {
        register(context);
        return debugLogging;
    }
}
