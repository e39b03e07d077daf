// Stand-in for the private statics of appcompat's AppCompatDelegate: the live delegates (p), the
// requested app locales (l) and whether the framework locales were synced (o).
package app.background;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

public abstract class s_2 {
    public static final ArraySet p = new ArraySet();
    public static LocaleListCompat l;
    public static boolean o;
}
