// Stand-in for appcompat's AppCompatDelegate.Api33Impl (private there): LocaleManager access.
package app.background;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class r_2 {
    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
