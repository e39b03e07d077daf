/*
 * Reacts to new general account info by refreshing one usage panel of the balance screen. It
 * builds an end-date label, then reads the user's thresholds list from the view model. It hands
 * the first entry whose type matches the panel's usage type to the fragment for binding, together
 * with that label. Nothing is bound when the info, the list or a match is missing.
 */
package app.tasks;

import app.cache.GeneralInfoRoom;
import app.cache.ThresholdsRoom;
import app.cache.UsageType;

import app.util2.CallBlockHelper;

import com.fentario.ilias.fragments.home.BalanceFragment;

import java.util.ArrayList;
import java.util.List;

import com.fentario.ilias.databinding.FragmentBalanceInnerUsageNewBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceObserver implements Observer {
    public final BalanceFragment.InnerUsageFragment fragment;
    public final String userId;

    public BalanceObserver(BalanceFragment.InnerUsageFragment innerUsageFragment, String userId) {
        this.fragment = innerUsageFragment;
        this.userId = userId;
    }

    @Override
    public final void onChanged(Object obj) {
        String result;
        GeneralInfoRoom info = (GeneralInfoRoom) obj;
        int defaultValue = BalanceFragment.InnerUsageFragment.ZERO_VALUE;
        BalanceFragment.InnerUsageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String str = this.userId;
        Intrinsics.checkNotNullParameter(str, "$currentLoggedUserId");
        if (info != null) {
            if (info.offerEnd != null) {
                int defaultIndex = CallBlockHelper.DEFAULT_INDEX;
                // The label is the offer end date passed through CallBlockHelper.previousDay and
                // formatted with the pattern d MMMM, which gives day number and full month name,
                // such as "14 March".
                result = CallBlockHelper.formatDate("d MMMM", CallBlockHelper.previousDay(info.offerEnd));
            } else {
                result = "N/A";
            }
            FragmentBalanceInnerUsageNewBinding innerUsageBinding = fragment.binding;
            Intrinsics.checkNotNull(innerUsageBinding);
            innerUsageBinding.fragmentHomeDataProgress.setMax(100);
            // getValue reads the LiveData's current value without observing it, so a list that has
            // not loaded yet yields null and binding is skipped.
            List list = (List) fragment.getViewModel().getProfileInfo(str).getValue();
            if (list != null) {
                ArrayList matching = new ArrayList();
                for (Object item : list) {
                    ThresholdsRoom thresholds = (ThresholdsRoom) item;
                    UsageType usageType = fragment.mType;
                    if (usageType == null) {
                        // mType must be set before any info arrives; otherwise this throws on the
                        // first list entry.
                        Intrinsics.throwUninitializedPropertyAccessException("mType");
                        throw null;
                    }
                    if (Intrinsics.areEqual(thresholds.type, usageType.name()))
                        matching.add(thresholds);
                }
                if (!matching.isEmpty()) {
                    fragment.bindUsage((ThresholdsRoom) matching.get(0), result);
                }
            }
        }
    }
}
