/*
 * Provides one process-wide logger that writes debug, warning, error and info messages under a
 * fixed tag, but only while its enabled flag is true. The flag starts false. getInstance creates
 * the logger once with double-checked locking, and construction also makes sure the shared
 * AppHelpers instance exists. The formatted variants use String.format with the English locale, so
 * numbers look the same on every device.
 */
package util;

import android.util.Log;

import java.util.Locale;

public final class PerformanceLogger {
    /**
     * Being volatile lets the unlocked first check in getInstance see only a fully built logger.
     */
    public static volatile PerformanceLogger instance;
    public final AppHelpers logSink;
    public boolean enabled;

    public PerformanceLogger() {
        this.enabled = false;
        AppHelpers sink;
        // lazily creates the shared AppHelpers instance
        synchronized (AppHelpers.class) {
            if (AppHelpers.sharedInstance == null) {
                AppHelpers.sharedInstance = new AppHelpers((Object) null);
            }
            sink = AppHelpers.sharedInstance;
        }
        this.logSink = sink;
    }

    /**
     * The second check inside the lock stops two threads that both saw null from creating two
     * loggers.
     */
    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public final void warn(String message) {
        if (enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public final void debugFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", formatted);
        }
    }

    public final void warnFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", formatted);
        }
    }

    public final void errorFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", formatted);
        }
    }

    public final void infoFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", formatted);
        }
    }
}
