package com.fentario.ilias.fragments.home;

import app.cache.GeneralInfoRoom;
import app.cache.ThresholdsRoom;
import app.cache.UsageType;
import app.util2.CallBlockHelper;

import c9.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the thresholds whose type equals the fragment's usageType name. Only the first match is
 * bound, together with the offer end text.
 */
public final class FilterBalanceItemsLambda extends d9.f_2 implements l_2 {
    public final BalanceFragment.InnerUsageFragment fragment;
    public final String itemId;

    public FilterBalanceItemsLambda(BalanceFragment.InnerUsageFragment fragment, String itemId) {
        super(1);
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final Object i(Object obj) {
        i6.b_2.h((List) obj);

        ArrayList<ThresholdsRoom> filtered = new ArrayList<>();
        for (Object item : (Iterable<?>) obj) {
            ThresholdsRoom threshold = (ThresholdsRoom) item;
            UsageType usageType = this.fragment.usageType;
            // usageType must be set before a list arrives. Otherwise this path never returns
            // normally; if the call above returns, throw null raises NullPointerException.
            if (usageType == null) {
                i6.b_2.W("mType");
                throw null;
            }
            if (i6.b_2.b(threshold.type, usageType.name())) {
                filtered.add(threshold);
            }
        }

        GeneralInfoRoom generalInfo = (GeneralInfoRoom) this.fragment.getViewModel().getGeneralInfo(this.itemId).d();
        String offerEnd;
        // Without general info or an offer end, "N/A" is shown. Otherwise offerEnd goes through
        // CallBlockHelper.previousDay, then is formatted as "d MMMM".
        if ((generalInfo != null ? generalInfo.offerEnd : null) != null) {
            int dateStyle = CallBlockHelper.dateStyle;
            offerEnd = CallBlockHelper.formatDate("d MMMM",
                CallBlockHelper.previousDay(generalInfo.offerEnd));
        } else {
            offerEnd = "N/A";
        }

        // An empty filtered list leaves the view unchanged.
        if (!filtered.isEmpty()) {
            this.fragment.bindUsage(filtered.get(0), offerEnd);
        }

        return r8.i_2.a;
    }
}
