// Stand-in for the GMS measurement persisted-config component (play-services-measurement internal,
// not served): r() is its SharedPreferences, j its service.
package j4;

import android.content.SharedPreferences;

public abstract class k3_2 {
    public Object j;

    public abstract SharedPreferences r();
}
