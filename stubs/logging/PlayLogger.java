// Stand-in for Play Core's internal logger (outside internal, not served).
package logging;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public final void log(int priority, String format, Object[] args) {
        if (Log.isLoggable("PlayCore", priority)) {
            Log.println(priority, "PlayCore", tag + " : " + String.format(Locale.US, format, args));
        }
    }
}
