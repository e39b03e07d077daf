package app.tasks;

import androidx.preference.Preference;

import com.fentario.ilias.fragments.home.ProfileFragment;
import app.prefs.AppPrefs;
import app.cache.PlanInfoRoom;

// Opens the link path chosen by index, appended to the API url.
public final class ProfilePreferenceClickListener implements e1.n_2 {
    /**
     * Indexes 0 to 4 choose the first to fifth path. Any other value, including a negative one,
     * chooses the sixth.
     */
    public final int index;
    public final ProfileFragment profileFragment;
    public final AppPrefs preferencesManager;
    public final PlanInfoRoom settings;

    public ProfilePreferenceClickListener(ProfileFragment profileFragment, AppPrefs appPrefs, PlanInfoRoom planInfoRoom, int index) {
        this.index = index;
        this.profileFragment = profileFragment;
        this.preferencesManager = appPrefs;
        this.settings = planInfoRoom;
    }

    @Override
    public final void a(Preference preference) {
        int index = this.index;
        PlanInfoRoom settings = this.settings;
        AppPrefs preferencesManager = this.preferencesManager;
        ProfileFragment profileFragment = this.profileFragment;
        switch (index) {
            case 0:
                i6.b_2.k("this$0", profileFragment);
                i6.b_2.k("$preferencesManager", preferencesManager);
                i6.b_2.k("pref", preference);
                // The URL is joined by plain concatenation with no separator added, so either the
                // API url or the path must supply the slash. For example, "host/" plus "a/b" gives
                // "host/a/b", while "host" plus "a/b" gives "hosta/b".
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.firstLinkPath);
                break;
            case 1:
                i6.b_2.k("this$0", profileFragment);
                i6.b_2.k("$preferencesManager", preferencesManager);
                i6.b_2.k("pref", preference);
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.secondLinkPath);
                break;
            case 2:
                i6.b_2.k("this$0", profileFragment);
                i6.b_2.k("$preferencesManager", preferencesManager);
                i6.b_2.k("pref", preference);
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.thirdLinkPath);
                break;
            case 3:
                i6.b_2.k("this$0", profileFragment);
                i6.b_2.k("$preferencesManager", preferencesManager);
                i6.b_2.k("pref", preference);
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.fourthLinkPath);
                break;
            case 4:
                i6.b_2.k("this$0", profileFragment);
                i6.b_2.k("$preferencesManager", preferencesManager);
                i6.b_2.k("pref", preference);
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.fifthLinkPath);
                break;
            default:
                i6.b_2.k("this$0", profileFragment);
                i6.b_2.k("$preferencesManager", preferencesManager);
                i6.b_2.k("pref", preference);
                // The default branch catches every index not listed above, so out-of-range values
                // still open a link rather than doing nothing.
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.sixthLinkPath);
                break;
        }
    }
}
