// Stand-in for Firebase Crashlytics' SettingsJsonTransform (not served).
package settings;

import app.tasks.UsageCalculator;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    Settings parseSettings(UsageCalculator timeProvider, JSONObject json) throws JSONException;
}
