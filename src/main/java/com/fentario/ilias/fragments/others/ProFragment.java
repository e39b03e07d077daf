package com.fentario.ilias.fragments.others;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.m1_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.ToolbarCallbacks;
import app.billing.BillingManager;
import app.billing.ProductDetailsLoader;
import app.database.dao.LayoutBinding;
import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.ViewModelFactorySupplier;
import app.login.ViewModelStoreSupplier;
import app.splash.AuthStateViewModel;
import app.splash.BottomSpacingDecoration;
import app.splash.ProFeatureAdapter;
import app.splash.ProFeatureItem;
import app.tasks.ClickDispatcher;
import app.tasks.FragmentObserver;
import app.tasks.HomeSupport;

import app.util.m_2;

import com.fentario.ilias.activities.MainActivity;
import com.google.android.material.button.MaterialButton;

import d9.l_2;

import i6.b_2;

import windowinsets.c0_2;

import l9.v_2;

import r8.c_2;
import r8.d_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that lists the pro features and offers the purchase button. The view model is an
 * AuthStateViewModel whose state is observed only while the fragment is resumed.
 */
public final class ProFragment extends a0_2 {
    public static final int INITIAL_VALUE = 0;
    public final v0_2 viewModel;
    public LayoutBinding binding;
    public ProFeatureItem[] features;
    public final Handler mainHandler;

    public ProFragment() {
        m1_2 extrasProducer = new m1_2(2, this);
        d_2[] modes = d_2.$VALUES;
        c_2 extrasLazy = b_2.I(new ViewModelStoreSupplier(extrasProducer, 7));
        // Read only through getValue() in lifecycle callbacks, after the fragment is attached,
        // never during construction.
        viewModel = v_2.m(this,
                l_2.a(AuthStateViewModel.class),
                new BackStackEntryViewModelStore(extrasLazy, 7),
                new CreationExtrasSupplier(null, 7, extrasLazy),
                new ViewModelFactorySupplier(this, extrasLazy, 7));
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        // The array order is the order the features appear in the list. The size is fixed at 7, so
        // adding a feature means growing the array. Entries 0 and 2 share the sim icon.
        ProFeatureItem[] proFeatureItemArray = new ProFeatureItem[7];
        String stringMultiaccount = s(com.fentario.ilias.R.string.fragment_pro_feature_multi_account);
        b_2.j("getString(...)", stringMultiaccount);
        String stringMultiaccountDesc = s(com.fentario.ilias.R.string.fragment_pro_feature_multi_account_description);
        b_2.j("getString(...)", stringMultiaccountDesc);
        proFeatureItemArray[0] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_sim, stringMultiaccount, stringMultiaccountDesc);
        String stringVoicemail = s(com.fentario.ilias.R.string.fragment_pro_feature_voicemail_title);
        b_2.j("getString(...)", stringVoicemail);
        String stringVoicemailDescription = s(com.fentario.ilias.R.string.fragment_pro_feature_voicemail_description);
        b_2.j("getString(...)", stringVoicemailDescription);
        proFeatureItemArray[1] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_voicemail, stringVoicemail, stringVoicemailDescription);
        String stringSim = s(com.fentario.ilias.R.string.fragment_pro_feature_sim_title);
        b_2.j("getString(...)", stringSim);
        String stringSimDescription = s(com.fentario.ilias.R.string.fragment_pro_feature_sim_description);
        b_2.j("getString(...)", stringSimDescription);
        proFeatureItemArray[2] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_sim, stringSim, stringSimDescription);
        String stringWidgets = s(com.fentario.ilias.R.string.fragment_pro_feature_widgets_title);
        b_2.j("getString(...)", stringWidgets);
        String stringWidgetsDescription = s(com.fentario.ilias.R.string.fragment_pro_feature_widgets_description);
        b_2.j("getString(...)", stringWidgetsDescription);
        proFeatureItemArray[3] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_meter, stringWidgets, stringWidgetsDescription);
        String stringContactsChip = s(com.fentario.ilias.R.string.fragment_pro_feature_contacts_title);
        b_2.j("getString(...)", stringContactsChip);
        String stringContactsDescription = s(com.fentario.ilias.R.string.fragment_pro_feature_contacts_description);
        b_2.j("getString(...)", stringContactsDescription);
        proFeatureItemArray[4] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_contact_book, stringContactsChip, stringContactsDescription);
        String stringNotifications = s(com.fentario.ilias.R.string.fragment_pro_feature_notifications_title);
        b_2.j("getString(...)", stringNotifications);
        String stringNotificationsDescription = s(com.fentario.ilias.R.string.fragment_pro_feature_notifications_description);
        b_2.j("getString(...)", stringNotificationsDescription);
        proFeatureItemArray[5] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_notification, stringNotifications, stringNotificationsDescription);
        String stringDarkTheme = s(com.fentario.ilias.R.string.fragment_pro_feature_dark_title);
        b_2.j("getString(...)", stringDarkTheme);
        String stringDarkDescription = s(com.fentario.ilias.R.string.fragment_pro_feature_dark_description);
        b_2.j("getString(...)", stringDarkDescription);
        proFeatureItemArray[6] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_moon, stringDarkTheme, stringDarkDescription);
        // Must be set here, before Q runs, because Q throws when features is still null.
        this.features = proFeatureItemArray;
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity. n() can return null, hence the check.
        m_2 actionBar = ((MainActivity) T()).n();
        if (actionBar != null) {
            actionBar.K(false);
        }
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        b_2.k("inflater", inflater);
        // Passing false lets the fragment manager attach the view, so it is not added to the
        // container twice.
        View inflatedView = inflater.inflate(com.fentario.ilias.R.layout.fragment_buy_pro, container, false);
        // viewId always holds the id being looked up, so the exception below names the first view
        // missing from the layout.
        int viewId = com.fentario.ilias.R.id.fragment_buy_pro_features_recycler_view;
        RecyclerView proFeaturesRecyclerView = (RecyclerView) a4.a_2.g(inflatedView, com.fentario.ilias.R.id.fragment_buy_pro_features_recycler_view);
        if (proFeaturesRecyclerView != null) {
            viewId = com.fentario.ilias.R.id.fragment_buy_pro_main_title;
            TextView mainTitleTextView = (TextView) a4.a_2.g(inflatedView, com.fentario.ilias.R.id.fragment_buy_pro_main_title);
            if (mainTitleTextView != null) {
                viewId = com.fentario.ilias.R.id.fragment_buy_pro_main_title_container;
                LinearLayout mainTitleContainer = (LinearLayout) a4.a_2.g(inflatedView, com.fentario.ilias.R.id.fragment_buy_pro_main_title_container);
                if (mainTitleContainer != null) {
                    viewId = com.fentario.ilias.R.id.fragment_pro_button_container;
                    LinearLayout proButtonContainer = (LinearLayout) a4.a_2.g(inflatedView, com.fentario.ilias.R.id.fragment_pro_button_container);
                    if (proButtonContainer != null) {
                        viewId = com.fentario.ilias.R.id.fragment_pro_buy_button;
                        MaterialButton purchaseMaterialButton = (MaterialButton) a4.a_2.g(inflatedView, com.fentario.ilias.R.id.fragment_pro_buy_button);
                        if (purchaseMaterialButton != null) {
                            LayoutBinding newBinding = new LayoutBinding((ConstraintLayout) inflatedView, proFeaturesRecyclerView, mainTitleTextView, mainTitleContainer, proButtonContainer, purchaseMaterialButton);
                            this.binding = newBinding;
                            TextView buyProMainTitle = (TextView) newBinding.c;
                            String buyProTitle = s(com.fentario.ilias.R.string.app_name_pro);
                            b_2.j("getString(...)", buyProTitle);
                            Spanned spantitle;
                            // The title resource may contain markup that is rendered as spans. API
                            // 24 and above go through g8.e_2.d, while older releases use the
                            // single-argument Html.fromHtml.
                            if (Build.VERSION.SDK_INT >= 24) {
                                spantitle = g8.e_2.d(buyProTitle);
                                b_2.j("fromHtml(...)", spantitle);
                            } else {
                                spantitle = Html.fromHtml(buyProTitle);
                                b_2.j("fromHtml(...)", spantitle);
                            }
                            buyProMainTitle.setText(spantitle);
                            LayoutBinding currentBinding = this.binding;
                            b_2.h(currentBinding);
                            return (ConstraintLayout) currentBinding.a;
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent from fragment_buy_pro.
        String missingId = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void H() {
        N = true;
        // Dropping the binding stops the fragment holding onto a destroyed view. Any later use
        // fails the b_2.h null check.
        this.binding = null;
    }

    @Override
    public final void L() {
        // Pairs with the registration in M for the same owner v(), so repeated pause and resume
        // cycles do not stack observers.
        N = true;
        ((AuthStateViewModel) this.viewModel.getValue()).state.j(v());
    }

    @Override
    public final void M() {
        N = true;
        ((AuthStateViewModel) this.viewModel.getValue()).state.e(v(), new FragmentObserver(2, this));

        // M runs only while the view exists, so a null binding here means a lifecycle ordering
        // error.
        LayoutBinding currentBinding = this.binding;
        b_2.h(currentBinding);
        ((MaterialButton) currentBinding.f).setOnClickListener(new ClickDispatcher(this, 1));

        BillingManager billingManager = HomeSupport.getBillingManager(V());
        Context context = V();
        k0_2 callback = new k0_2(this, 0);
        // Product details are cached by the id "app_pro_version". A cache hit calls back
        // immediately without contacting billing.
        HashMap map = billingManager.cache;
        // On a miss, every resume opens a new connection and query until the cache is filled.
        if (map.get("app_pro_version") == null) {
            Log.d("BillingManager", "queryProDetails: called");
            ArrayList arrayList = new ArrayList();
            arrayList.add("app_pro_version");
            k0_2 widget = new k0_2(callback, 2);
            Log.d("BillingManager", "queryProductsDetails: called");
            billingManager.connect(context, new ProductDetailsLoader(widget, arrayList, billingManager), false);
        } else {
            callback.a(new ToolbarCallbacks(true, map.get("app_pro_version")));
        }
    }

    @Override
    public final void Q(View view, Bundle savedInstanceState) {
        b_2.k("view", view);

        // The binding is re-read and null-checked before each setup step.
        LayoutBinding bindingForLayout = this.binding;
        b_2.h(bindingForLayout);
        RecyclerView layoutRecyclerView = (RecyclerView) bindingForLayout.b;
        V();
        layoutRecyclerView.setLayoutManager(new LinearLayoutManager(1));

        LayoutBinding bindingForDecoration = this.binding;
        b_2.h(bindingForDecoration);
        RecyclerView recyclerView = (RecyclerView) bindingForDecoration.b;
        Resources resources = r();
        b_2.j("getResources(...)", resources);
        // Unit 1 is dip, so 48 dp is converted to pixels and truncated by the int cast. For
        // example, density 2.0 gives 96 px and density 2.625 gives 126 px.
        recyclerView.g(new BottomSpacingDecoration((int) TypedValue.applyDimension(1, 48, resources.getDisplayMetrics())));

        LayoutBinding bindingForAdapter = this.binding;
        b_2.h(bindingForAdapter);
        RecyclerView recyclerView2 = (RecyclerView) bindingForAdapter.b;
        Context context = V();
        ProFeatureItem[] proFeatureItemArray = this.features;
        // features is filled in E. If it is null here, b_2.W throws, so the throw null after it is
        // never reached.
        if (proFeatureItemArray == null) {
            b_2.W("mFeaturesArray");
            throw null;
        }
        recyclerView2.setAdapter(new ProFeatureAdapter(context, proFeatureItemArray));

        k().n = true;

        LayoutBinding bindingForInsets = this.binding;
        b_2.h(bindingForInsets);
        RecyclerView fragmentBuyProFeaturesRecyclerView = (RecyclerView) bindingForInsets.b;
        b_2.j("fragmentBuyProFeaturesRecyclerView", fragmentBuyProFeaturesRecyclerView);
        // Insets are applied to the recycler view itself, and the listener captures both the view
        // and this fragment.
        c0_2.a(fragmentBuyProFeaturesRecyclerView, new j_2(fragmentBuyProFeaturesRecyclerView, this, 11));
    }
}
