// Stand-in for Firebase Crashlytics SettingsJsonTransform (not served); the time provider role is
// played by the R8-merged app.tasks.HomeSupport.
package h7;

import org.json.JSONObject;

import app.tasks.HomeSupport;

public interface d_2 {
    b_2 e(HomeSupport timeProvider, JSONObject json);
}
