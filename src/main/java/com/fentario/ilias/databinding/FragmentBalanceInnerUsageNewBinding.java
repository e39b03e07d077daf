/*
 * Holds the views of one usage page under a SwipeRefreshLayout root that bind receives already
 * inflated. The page has a data progress bar with percentage, subline and message texts, counts
 * and costs for calls, SMS and MMS, and two lists of latest calls and latest messages, each with
 * an empty-state text. The constructor finds every view once, and callers reach them through the
 * public fields and the root through getRoot.
 */
package com.fentario.ilias.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentario.ilias.R;

/** View binding of fragment_balance_inner_usage_new (one usage page), written by hand (this build generates none). */
public final class FragmentBalanceInnerUsageNewBinding {
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar fragmentHomeDataProgress;
    public final TextView fragmentBalanceDataPercentage;
    public final TextView fragmentBalanceInnerUsageDataSubline;
    public final TextView fragmentBalanceDataMessage;
    public final TextView fragmentHomeCallsText;
    public final TextView fragmentHomeSmsText;
    public final TextView fragmentHomeMmsText;
    public final TextView fragmentHomeCallsTextCost;
    public final TextView fragmentHomeSmsTextCost;
    public final TextView fragmentHomeMmsTextCost;
    public final TextView fragmentBalanceInnerUsageLatestCallsText;
    public final RecyclerView fragmentBalanceCallsRecyclerview;
    public final TextView emptyView;
    public final TextView fragmentBalanceInnerUsageLatestMessagesText;
    public final RecyclerView fragmentBalanceMessagesRecyclerview;
    public final TextView emptyViewSecondary;

    private FragmentBalanceInnerUsageNewBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // The root is itself the pull-to-refresh container, so swipeRefresh and rootView hold the
        // same object. A refresh listener or refreshing state set through either field acts on the
        // whole page.
        this.swipeRefresh = rootView;
        // findViewById searches the whole subtree, so these views may sit at any depth below the
        // root. An id absent from the layout leaves its field null instead of failing here.
        this.fragmentHomeDataProgress = rootView.findViewById(R.id.fragment_home_data_progress);
        this.fragmentBalanceDataPercentage = rootView.findViewById(R.id.fragment_balance_data_percentage);
        this.fragmentBalanceInnerUsageDataSubline = rootView.findViewById(R.id.fragment_balance_inner_usage_data_subline);
        this.fragmentBalanceDataMessage = rootView.findViewById(R.id.fragment_balance_data_message);
        this.fragmentHomeCallsText = rootView.findViewById(R.id.fragment_home_calls_text);
        this.fragmentHomeSmsText = rootView.findViewById(R.id.fragment_home_sms_text);
        this.fragmentHomeMmsText = rootView.findViewById(R.id.fragment_home_mms_text);
        this.fragmentHomeCallsTextCost = rootView.findViewById(R.id.fragment_home_calls_text_cost);
        this.fragmentHomeSmsTextCost = rootView.findViewById(R.id.fragment_home_sms_text_cost);
        this.fragmentHomeMmsTextCost = rootView.findViewById(R.id.fragment_home_mms_text_cost);
        this.fragmentBalanceInnerUsageLatestCallsText = rootView.findViewById(R.id.fragment_balance_inner_usage_latest_calls_text);
        this.fragmentBalanceCallsRecyclerview = rootView.findViewById(R.id.fragment_balance_calls_recyclerview);
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.fragmentBalanceInnerUsageLatestMessagesText = rootView.findViewById(R.id.fragment_balance_inner_usage_latest_messages_text);
        this.fragmentBalanceMessagesRecyclerview = rootView.findViewById(R.id.fragment_balance_messages_recyclerview);
        this.emptyViewSecondary = rootView.findViewById(R.id.empty_view_secondary);
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException unless the view passed is the page's SwipeRefreshLayout
     * root, not a view inside it.
     */
    public static FragmentBalanceInnerUsageNewBinding bind(View rootView) {
        return new FragmentBalanceInnerUsageNewBinding((SwipeRefreshLayout) rootView);
    }
}
