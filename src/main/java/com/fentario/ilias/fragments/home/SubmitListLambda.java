/*
 * Receives a usage list for one UsageSection and UsageType mode. For mode ordinal 0, section
 * ordinal 0 switches between the calls list and emptyView, and section ordinal 1 between the
 * messages list and emptyViewSecondary. Other combinations change no views. The list is submitted
 * to the adapter in every case.
 */
package com.fentario.ilias.fragments.home;

import android.view.View;
import android.util.Log;

import com.fentario.ilias.databinding.FragmentBalanceInnerUsageNewBinding;
import app.cache.UsageType;
import com.fentario.ilias.BuildConfig;
import app.tasks.UsageAdapter;
import app.tasks.UsageSection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SubmitListLambda extends Lambda implements Function1 {
    public final UsageSection section;
    public final UsageType mode;
    public final BalanceFragment.InnerUsageFragment fragment;
    public final UsageAdapter adapter;

    public SubmitListLambda(UsageSection section, UsageType mode, BalanceFragment.InnerUsageFragment fragment, UsageAdapter adapter) {
        super(1);
        this.section = section;
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (BuildConfig.DEBUG) {
            Log.d("InnerUsageFragment", "subscribeAdapter: there are " + list.size() + " items");
        }
        // Branches on ordinals rather than on named constants, so reordering either enum changes
        // which views are touched.
        int sectionOrdinal = this.section.ordinal();
        if (sectionOrdinal != 0) {
            if (sectionOrdinal == 1 && this.mode.ordinal() == 0) {
                FragmentBalanceInnerUsageNewBinding binding = this.fragment.binding;
                // Throws when the page's binding has already been cleared.
                Intrinsics.checkNotNull(binding);

                // An empty list hides the list view.
                int listViewVisibility = list.isEmpty() ? View.GONE : View.VISIBLE;
                binding.fragmentBalanceMessagesRecyclerview.setVisibility(listViewVisibility);
                FragmentBalanceInnerUsageNewBinding binding2 = this.fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // The list view and its empty view always get opposite visibility; for example, an
                // empty list makes the list GONE and the empty view VISIBLE.
                int emptyViewVisibility = list.isEmpty() ? View.VISIBLE : View.GONE;
                binding2.emptyViewSecondary.setVisibility(emptyViewVisibility);
            }
        } else if (this.mode.ordinal() == 0) {

            FragmentBalanceInnerUsageNewBinding binding3 = this.fragment.binding;
            Intrinsics.checkNotNull(binding3);

            // 8 and 0 are the values of View.GONE and View.VISIBLE.
            int listViewVisibility = list.isEmpty() ? 8 : 0;
            binding3.fragmentBalanceCallsRecyclerview.setVisibility(listViewVisibility);
            FragmentBalanceInnerUsageNewBinding binding4 = this.fragment.binding;
            Intrinsics.checkNotNull(binding4);
            int emptyViewVisibility = list.isEmpty() ? View.VISIBLE : View.GONE;
            binding4.emptyView.setVisibility(emptyViewVisibility);

        }
        // Runs after any visibility change, including for sections and modes that changed no view.
        this.adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
