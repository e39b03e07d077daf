package app.debug;

import android.content.Context;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.fentario.ilias.BuildConfig;

/**
 * The developer "debug logging" setting (settings_developer_debug_logging of the default
 * preferences), read once per process by register() and switched on the developer screen.
 */
public final class DebugUtils {
    private static final DebugUtils INSTANCE = new DebugUtils();
    public static int logLevel;
    public static boolean debugLogging;
    private static boolean registered;

    private DebugUtils() {
    }

    public static void register(Context context) {
        if (!registered) {
            registered = true;
            debugLogging = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("settings_developer_debug_logging", false);
        }
    }

    public static void initialize(Context context) {
        register(context);
    }

    public static DebugUtils getInstance(Context context) {
        register(context);
        return INSTANCE;
    }

    public static boolean isDebugEnabled(Context context) {
        register(context);
        return debugLogging;
    }

    /** App, system and device, one per line, for the support e-mail's plain text. */
    public static String getDeviceInfo(Context context) {
        return "App: " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")\n"
                + "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
