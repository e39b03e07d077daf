package app.lambdas;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.cache.PlanInfoRoom;
import app.prefs.AppPrefs;
import app.tasks.ProfilePreferenceClickListener;
import app.tasks.VoiceMailMessageAdapter;

import com.fentario.ilias.fragments.home.ProfileFragment;
import com.fentario.ilias.fragments.home.VoiceMailFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A fragment's LiveData observer (kind picks the fragment): kind 2 binds ProfileFragment's plan
 * preferences from a PlanInfoRoom (arg: the AppPrefs its links are joined to), the plan page and
 * the five contract documents opening their link (ProfilePreferenceClickListener, index 0 to 5);
 * kind 3 submits VoiceMailFragment's messages to its adapter (arg) and shows the empty view instead
 * of the list when there is none.
 */
public final class FragmentLambda extends Lambda implements Function1 {
    private static final String[] LINK_KEYS = {"profile_plan_url", "profile_general_conditions", "profile_prices",
            "profile_privacy", "profile_services", "profile_contract_summary"};

    public final Fragment fragment;
    public final int kind;
    public final Object arg;

    public FragmentLambda(Fragment fragment, int kind, Object arg) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 2: {
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                PlanInfoRoom plan = (PlanInfoRoom) value;
                // No cached plan yet: the screen keeps its empty entries.
                if (plan == null) {
                    break;
                }
                profileFragment.setSummary("profile_plan_name", plan.planName);
                profileFragment.setSummary("profile_plan_start", plan.planStart);
                String[] infos = {null, plan.generalConditionsInfo, plan.pricesInfo, plan.privacyInfo, plan.servicesInfo,
                        plan.contractSummaryInfo};
                for (int index = 0; index < LINK_KEYS.length; index++) {
                    Preference link = profileFragment.findPreference(LINK_KEYS[index]);
                    if (link != null) {
                        if (infos[index] != null) {
                            link.setSummary(infos[index]);
                        }
                        link.setOnPreferenceClickListener(new ProfilePreferenceClickListener(profileFragment, (AppPrefs) arg, plan, index));
                    }
                }
                break;
            }
            case 3: {
                List messages = (List) value;
                ((VoiceMailMessageAdapter) arg).submitList(messages);
                boolean empty = messages == null || messages.isEmpty();
                VoiceMailFragment voiceMailFragment = (VoiceMailFragment) fragment;
                voiceMailFragment.binding.swipeRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
                voiceMailFragment.binding.swipeRefreshNoElements.setVisibility(empty ? View.VISIBLE : View.GONE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
