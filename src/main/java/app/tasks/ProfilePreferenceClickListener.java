/*
 * A single click listener class serves six profile preferences. The index given at construction
 * picks which link field of the stored plan info is opened. onPreferenceClick joins the API base
 * URL from AppPrefs with that path and passes the result to ProfileFragment.openInBrowser. Every
 * branch reports the click as handled.
 */
package app.tasks;

import androidx.preference.Preference;

import com.fentario.ilias.fragments.home.ProfileFragment;
import app.prefs.AppPrefs;
import app.cache.PlanInfoRoom;

import kotlin.jvm.internal.Intrinsics;

// Opens the link path chosen by index, appended to the API url.
public final class ProfilePreferenceClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Chooses the link: 0 plan, 1 general conditions, 2 prices, 3 privacy, 4 services. Any other
     * value, including negative ones, opens the contract summary.
     */
    public final int index;
    public final ProfileFragment profileFragment;
    /**
     * Supplies the API base URL. It is read on each click, so it reflects the value current at
     * that moment.
     */
    public final AppPrefs preferencesManager;
    /**
     * Plan info whose URL path fields are read at click time, not at construction.
     */
    public final PlanInfoRoom settings;

    public ProfilePreferenceClickListener(ProfileFragment profileFragment, AppPrefs appPrefs, PlanInfoRoom planInfoRoom, int index) {
        this.index = index;
        this.profileFragment = profileFragment;
        this.preferencesManager = appPrefs;
        this.settings = planInfoRoom;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int index = this.index;
        PlanInfoRoom settings = this.settings;
        AppPrefs preferencesManager = this.preferencesManager;
        ProfileFragment profileFragment = this.profileFragment;
        // Worked example: index 3 reads settings.privacyUrl and opens getApiUrl() followed
        // directly by that path. No separator is inserted, so the slash must come from the base
        // URL or the path. A null path is appended as the text "null".
        switch (index) {
            case 0:
                // Each check throws a NullPointerException that names the parameter when the
                // fragment, the preferences or the clicked preference is null.
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(preferencesManager, "$preferencesManager");
                Intrinsics.checkNotNullParameter(preference, "pref");
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.planUrl);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(preferencesManager, "$preferencesManager");
                Intrinsics.checkNotNullParameter(preference, "pref");
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.generalConditionsUrl);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(preferencesManager, "$preferencesManager");
                Intrinsics.checkNotNullParameter(preference, "pref");
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.pricesUrl);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(preferencesManager, "$preferencesManager");
                Intrinsics.checkNotNullParameter(preference, "pref");
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.privacyUrl);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(preferencesManager, "$preferencesManager");
                Intrinsics.checkNotNullParameter(preference, "pref");
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.servicesUrl);
                break;
            default:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(preferencesManager, "$preferencesManager");
                Intrinsics.checkNotNullParameter(preference, "pref");
                ProfileFragment.openInBrowser(profileFragment, preferencesManager.getApiUrl() + settings.contractSummaryUrl);
                break;
        }
        // Returning true tells the Preference framework the click was handled, so no default
        // action, such as starting the preference's intent, follows.
        return true;
    }
}
