// Stand-in for Firebase Performance's DeviceCacheManager (not served): its shared preferences.
package a8;

import android.content.SharedPreferences;

public class v_2 {
    public SharedPreferences a;
}
