/*
 * Shows the pro upgrade screen: an HTML-styled title, a list of seven feature rows and a buy
 * button. onCreate builds the feature items from string and icon resources, onCreateView inflates
 * the layout into a LayoutBinding, and onViewCreated gives the list its layout manager, spacing,
 * adapter and inset handling. Each onResume observes the AuthStateViewModel text, wires the buy
 * button and asks the BillingManager for the "app_pro_version" product, reusing its cache when
 * filled, with every result posted to the main thread. The binding field is the shared view state,
 * set in onCreateView and cleared in onDestroyView.
 */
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

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.DispatchTask;
import app.background.ToolbarCallbacks;
import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.billing.ProductDetailsLoader;
import app.database.dao.LayoutBinding;
import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.OwnerSupplier;
import app.login.ViewModelStoreSupplier;
import app.splash.AuthStateViewModel;
import app.splash.BottomSpacingDecoration;
import app.splash.ProFeatureAdapter;
import app.splash.ProFeatureItem;
import app.tasks.ClickDispatcher;
import app.tasks.FragmentObserver;
import app.tasks.HomeSupport;


import com.fentario.ilias.activities.MainActivity;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;





import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Not built in the constructor: the AuthStateViewModel is found or created on the first
     * getValue, which happens in onResume or onPause.
     */
    public final Lazy viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; each later read asserts this with
     * checkNotNull and throws if the order is broken.
     */
    public LayoutBinding binding;
    /**
     * Filled in onCreate and read in onViewCreated, which throws an uninitialized-property
     * exception if it is still null.
     */
    public ProFeatureItem[] features;
    /**
     * Tied to the main looper so billing results, whatever thread they arrive on, are handled on
     * the UI thread.
     */
    public final Handler mainHandler;

    public ProFragment() {
        // The producer returns this fragment; the lazily built value it feeds is shared by all
        // three suppliers given to createViewModelLazy.
        Function0 extrasProducer = () -> this;
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        // NONE mode does no locking, so this lazy is only safe to read from a single thread, here
        // the main thread.
        Lazy extrasLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreSupplier(extrasProducer, 7));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AuthStateViewModel.class),
                new BackStackEntryViewModelStore(extrasLazy, 7),
                new CreationExtrasSupplier(null, 7, extrasLazy),
                new OwnerSupplier(this, extrasLazy, 7));
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seven entries, passed to the adapter in this order; index 0 and index 2 both use the SIM
        // icon.
        ProFeatureItem[] proFeatureItemArray = new ProFeatureItem[7];
        String stringMultiaccount = getString(com.fentario.ilias.R.string.fragment_pro_feature_multi_account);
        // checkNotNullExpressionValue throws at once if a resource lookup returns null, so a bad
        // string fails here.
        Intrinsics.checkNotNullExpressionValue(stringMultiaccount, "getString(...)");
        String stringMultiaccountDesc = getString(com.fentario.ilias.R.string.fragment_pro_feature_multi_account_description);
        Intrinsics.checkNotNullExpressionValue(stringMultiaccountDesc, "getString(...)");
        proFeatureItemArray[0] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_sim, stringMultiaccount, stringMultiaccountDesc);
        String stringVoicemail = getString(com.fentario.ilias.R.string.fragment_pro_feature_voicemail_title);
        Intrinsics.checkNotNullExpressionValue(stringVoicemail, "getString(...)");
        String stringVoicemailDescription = getString(com.fentario.ilias.R.string.fragment_pro_feature_voicemail_description);
        Intrinsics.checkNotNullExpressionValue(stringVoicemailDescription, "getString(...)");
        proFeatureItemArray[1] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_voicemail, stringVoicemail, stringVoicemailDescription);
        String stringSim = getString(com.fentario.ilias.R.string.fragment_pro_feature_sim_title);
        Intrinsics.checkNotNullExpressionValue(stringSim, "getString(...)");
        String stringSimDescription = getString(com.fentario.ilias.R.string.fragment_pro_feature_sim_description);
        Intrinsics.checkNotNullExpressionValue(stringSimDescription, "getString(...)");
        proFeatureItemArray[2] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_sim, stringSim, stringSimDescription);
        String stringWidgets = getString(com.fentario.ilias.R.string.fragment_pro_feature_widgets_title);
        Intrinsics.checkNotNullExpressionValue(stringWidgets, "getString(...)");
        String stringWidgetsDescription = getString(com.fentario.ilias.R.string.fragment_pro_feature_widgets_description);
        Intrinsics.checkNotNullExpressionValue(stringWidgetsDescription, "getString(...)");
        proFeatureItemArray[3] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_meter, stringWidgets, stringWidgetsDescription);
        String stringContactsChip = getString(com.fentario.ilias.R.string.fragment_pro_feature_contacts_title);
        Intrinsics.checkNotNullExpressionValue(stringContactsChip, "getString(...)");
        String stringContactsDescription = getString(com.fentario.ilias.R.string.fragment_pro_feature_contacts_description);
        Intrinsics.checkNotNullExpressionValue(stringContactsDescription, "getString(...)");
        proFeatureItemArray[4] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_contact_book, stringContactsChip, stringContactsDescription);
        String stringNotifications = getString(com.fentario.ilias.R.string.fragment_pro_feature_notifications_title);
        Intrinsics.checkNotNullExpressionValue(stringNotifications, "getString(...)");
        String stringNotificationsDescription = getString(com.fentario.ilias.R.string.fragment_pro_feature_notifications_description);
        Intrinsics.checkNotNullExpressionValue(stringNotificationsDescription, "getString(...)");
        proFeatureItemArray[5] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_notification, stringNotifications, stringNotificationsDescription);
        String stringDarkTheme = getString(com.fentario.ilias.R.string.fragment_pro_feature_dark_title);
        Intrinsics.checkNotNullExpressionValue(stringDarkTheme, "getString(...)");
        String stringDarkDescription = getString(com.fentario.ilias.R.string.fragment_pro_feature_dark_description);
        Intrinsics.checkNotNullExpressionValue(stringDarkDescription, "getString(...)");
        proFeatureItemArray[6] = new ProFeatureItem(com.fentario.ilias.R.drawable.ic_flaticon_moon, stringDarkTheme, stringDarkDescription);
        // Must be in place before onViewCreated reads it; the fragment lifecycle always runs
        // onCreate before the view is created.
        this.features = proFeatureItemArray;
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity. getContext() can return null, hence the check.
        ActionBar actionBar = ((MainActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflatedView = inflater.inflate(com.fentario.ilias.R.layout.fragment_buy_pro, container, false);
        // viewId is moved to each id just before that view is looked up, so if a lookup returns
        // null the exception below names it; for example, a missing buy button leaves viewId at
        // fragment_pro_buy_button.
        int viewId = com.fentario.ilias.R.id.fragment_buy_pro_features_recycler_view;
        RecyclerView proFeaturesRecyclerView = (RecyclerView) inflatedView.findViewById(com.fentario.ilias.R.id.fragment_buy_pro_features_recycler_view);
        if (proFeaturesRecyclerView != null) {
            viewId = com.fentario.ilias.R.id.fragment_buy_pro_main_title;
            TextView mainTitleTextView = (TextView) inflatedView.findViewById(com.fentario.ilias.R.id.fragment_buy_pro_main_title);
            if (mainTitleTextView != null) {
                viewId = com.fentario.ilias.R.id.fragment_buy_pro_main_title_container;
                LinearLayout mainTitleContainer = (LinearLayout) inflatedView.findViewById(com.fentario.ilias.R.id.fragment_buy_pro_main_title_container);
                if (mainTitleContainer != null) {
                    viewId = com.fentario.ilias.R.id.fragment_pro_button_container;
                    LinearLayout proButtonContainer = (LinearLayout) inflatedView.findViewById(com.fentario.ilias.R.id.fragment_pro_button_container);
                    if (proButtonContainer != null) {
                        viewId = com.fentario.ilias.R.id.fragment_pro_buy_button;
                        MaterialButton purchaseMaterialButton = (MaterialButton) inflatedView.findViewById(com.fentario.ilias.R.id.fragment_pro_buy_button);
                        if (purchaseMaterialButton != null) {
                            // Reached only when all five views were found; the root is cast to
                            // ConstraintLayout, so the layout's root element has to be one.
                            LayoutBinding newBinding = new LayoutBinding((ConstraintLayout) inflatedView, proFeaturesRecyclerView, mainTitleTextView, mainTitleContainer, proButtonContainer, purchaseMaterialButton);
                            this.binding = newBinding;
                            TextView buyProMainTitle = (TextView) newBinding.mainTitle;
                            String buyProTitle = getString(com.fentario.ilias.R.string.app_name_pro);
                            Intrinsics.checkNotNullExpressionValue(buyProTitle, "getString(...)");
                            Spanned spantitle;
                            // The flagged fromHtml overload exists only from API 24; older
                            // versions use the one-argument form, which parses in the same legacy
                            // mode.
                            if (Build.VERSION.SDK_INT >= 24) {
                                spantitle = Html.fromHtml(buyProTitle, Html.FROM_HTML_MODE_LEGACY);
                                Intrinsics.checkNotNullExpressionValue(spantitle, "fromHtml(...)");
                            } else {
                                spantitle = Html.fromHtml(buyProTitle);
                                Intrinsics.checkNotNullExpressionValue(spantitle, "fromHtml(...)");
                            }
                            buyProMainTitle.setText(spantitle);
                            LayoutBinding currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            return (ConstraintLayout) currentBinding.root;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the exception
        // message.
        String missingId = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume for the same owner getViewLifecycleOwner(), so
        // repeated pause and resume cycles do not stack observers.
        super.onPause();
        ((AuthStateViewModel) this.viewModel.getValue()).text.removeObservers(getViewLifecycleOwner());
    }

    @Override
    public final void onResume() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed;
        // FragmentObserver(2, this) receives each new text value.
        super.onResume();
        ((AuthStateViewModel) this.viewModel.getValue()).text.observe(getViewLifecycleOwner(), new FragmentObserver(2, this));

        // onResume runs only while the view exists, so a null binding here means a lifecycle
        // ordering error.
        LayoutBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialButton) currentBinding.buyButton).setOnClickListener(new ClickDispatcher(this, 1));

        BillingManager billingManager = HomeSupport.getBillingManager(requireContext());
        Context context = requireContext();
        // Every billing outcome is posted as DispatchTask(this, 11, result), so even the cached
        // branch below is handled on a later main-loop pass, not inside onResume.
        BillingCallback callback = result -> mainHandler.post(new DispatchTask(this, 11, result));
        HashMap map = billingManager.cache;
        // A null entry, whether the key is absent or mapped to null, triggers a fresh query; any
        // non-null entry is reused without connecting.
        if (map.get("app_pro_version") == null) {
            Log.d("BillingManager", "queryProDetails: called");
            ArrayList arrayList = new ArrayList();
            arrayList.add("app_pro_version");
            // Adapts the loader's result: its failed flag becomes the first ToolbarCallbacks
            // argument, and only when that flag is true is the first element of the owner list
            // taken as the product, otherwise null; owner must then be a non-empty List or get(0)
            // throws.
            BillingCallback widget = result -> callback.onResult(new ToolbarCallbacks(result.failed, result.failed ? ((List) result.owner).get(0) : null));
            Log.d("BillingManager", "queryProductsDetails: called");
            // The ProductDetailsLoader is given the one-item id list, the manager and widget as
            // its callback.
            billingManager.connect(context, new ProductDetailsLoader(widget, arrayList, billingManager), false);
        } else {
            // Cached path: builds the same shape as the query path, a true flag with the stored
            // product, and skips the connection entirely.
            callback.onResult(new ToolbarCallbacks(true, map.get("app_pro_version")));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        LayoutBinding bindingForLayout = this.binding;
        Intrinsics.checkNotNull(bindingForLayout);
        RecyclerView layoutRecyclerView = (RecyclerView) bindingForLayout.features;
        // Without a layout manager the RecyclerView lays out no rows, so this must precede showing
        // the adapter's data.
        layoutRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        LayoutBinding bindingForDecoration = this.binding;
        Intrinsics.checkNotNull(bindingForDecoration);
        RecyclerView recyclerView = (RecyclerView) bindingForDecoration.features;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 48 dp become pixels by screen density: 48 ×
        // 2.0 = 96 px, while 48 × 1.33 = 63.84 is truncated to 63 by the int cast.
        recyclerView.addItemDecoration(new BottomSpacingDecoration((int) TypedValue.applyDimension(1, 48, resources.getDisplayMetrics())));

        LayoutBinding bindingForAdapter = this.binding;
        Intrinsics.checkNotNull(bindingForAdapter);
        RecyclerView recyclerView2 = (RecyclerView) bindingForAdapter.features;
        Context context = requireContext();
        ProFeatureItem[] proFeatureItemArray = this.features;
        // Throws when onCreate has not filled the array; the message uses the name mFeaturesArray.
        if (proFeatureItemArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFeaturesArray");
            throw null;
        }
        recyclerView2.setAdapter(new ProFeatureAdapter(context, proFeatureItemArray));

        // The enter transition waits until the insets listener below first runs, so the list has
        // its final bottom padding before it animates in.
        postponeEnterTransition();

        LayoutBinding bindingForInsets = this.binding;
        Intrinsics.checkNotNull(bindingForInsets);
        RecyclerView fragmentBuyProFeaturesRecyclerView = (RecyclerView) bindingForInsets.features;
        Intrinsics.checkNotNullExpressionValue(fragmentBuyProFeaturesRecyclerView, "fragmentBuyProFeaturesRecyclerView");
        ViewCompat.setOnApplyWindowInsetsListener(fragmentBuyProFeaturesRecyclerView, (v, insets) -> {
            // Keeps the left, top and right padding and sets the bottom padding to the system
            // bars' bottom inset, so the last rows can scroll clear of the navigation bar.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            startPostponedEnterTransition();
            return insets;
        });
    }
}
