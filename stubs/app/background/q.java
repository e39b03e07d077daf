// Stand-in for appcompat's AppCompatDelegate.Api24Impl (private there).
package app.background;

import android.os.LocaleList;

public final class q {
    public static LocaleList a(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
