/*
 * Handles one list of ThresholdsRoom rows for a usage page. It keeps the rows whose type string
 * equals the name of the page's mType, and builds the offer end text from the user info cached for
 * itemId. It then binds the first kept row together with that text. It returns Unit, as a Kotlin
 * Function1 must.
 */
package com.fentario.ilias.fragments.home;

import app.cache.GeneralInfoRoom;
import app.cache.ThresholdsRoom;
import app.cache.UsageType;
import app.util2.CallBlockHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class FilterBalanceItemsLambda extends Lambda implements Function1 {
    public final BalanceFragment.InnerUsageFragment fragment;
    public final String itemId;

    public FilterBalanceItemsLambda(BalanceFragment.InnerUsageFragment fragment, String itemId) {
        super(1);
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNull((List) obj);

        ArrayList<ThresholdsRoom> filtered = new ArrayList<>();
        for (Object item : (Iterable<?>) obj) {
            ThresholdsRoom threshold = (ThresholdsRoom) item;
            // mType is checked inside the loop, so an empty list never reaches the
            // uninitialized-property exception, but a non-empty list arriving before mType is set
            // does.
            UsageType usageType = this.fragment.mType;
            if (usageType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mType");
                throw null;
            }
            if (Intrinsics.areEqual(threshold.type, usageType.name())) {
                filtered.add(threshold);
            }
        }

        // getValue() reads the live data's current value without observing it, so a value not yet
        // loaded is null here and leads to "N/A".
        GeneralInfoRoom generalInfo = (GeneralInfoRoom) this.fragment.getViewModel().getUserInfo(this.itemId).getValue();
        String offerEnd;
        if ((generalInfo != null ? generalInfo.offerEnd : null) != null) {
            // The shown date is the day before offerEnd, formatted as day number and month name.
            offerEnd = CallBlockHelper.formatDate("d MMMM",
                CallBlockHelper.previousDay(generalInfo.offerEnd));
        } else {
            offerEnd = "N/A";
        }

        // Only the first matching row is bound and any later ones are ignored. An empty result
        // binds nothing, so the page keeps whatever it showed before.
        if (!filtered.isEmpty()) {
            this.fragment.bindUsage(filtered.get(0), offerEnd);
        }

        return Unit.INSTANCE;
    }
}
