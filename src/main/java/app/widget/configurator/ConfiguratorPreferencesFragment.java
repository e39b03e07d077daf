/*
 * Preference screen for the widget configurator that writes its settings into the view model it
 * shares with its parent fragment. On creation it inflates the preference XML and copies the
 * stored transparency, background and data type into that view model. It then starts
 * PopulatePreferencesCoroutine on an IO thread to fill the account list. Finally it attaches one
 * PreferenceChangeListener per preference, each told apart by an index from 0 to 3.
 */
package app.widget.configurator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.fentario.ilias.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;



import app.widget2.DataType;
import app.widget2.ThemeMode;

public final class ConfiguratorPreferencesFragment extends PreferenceFragmentCompat {

    public static final String TAG = ConfiguratorPreferencesFragment.class.getSimpleName();

    /**
     * Resolved on the first getViewModel call. The parent lookup runs at that point, so
     * requireParentFragment throws IllegalStateException if this fragment is not attached as a
     * child then.
     */
    public final Lazy viewModel;

    public ConfiguratorPreferencesFragment() {
        // The owner is the parent HomeFragment, so both fragments share one view model.
        Function0<Fragment> fragmentProducer = this::requireParentFragment;
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> fragmentProducer.invoke());
        // The store, creation extras and factory all come from the parent. If the parent supplies
        // no default factory, this fragment's own default factory is used and the extras fall back
        // to empty.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeFragmentViewModel.class), () -> owner.getValue().getViewModelStore(),
                () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE,
                () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory() : getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A null root key inflates the whole hierarchy, which the findPreference lookups below
        // rely on.
        setPreferencesFromResource(R.xml.preferences_widget_configurator, null);

        // Push the current preference values into the view model
        final SeekBarPreference transparencyPreference = (SeekBarPreference) findPreference("widget_configurator_design_transparency");
        // A missing preference falls back to 255, the same value the view model starts with.
        getViewModel().transparency.setValue(transparencyPreference != null ? transparencyPreference.getValue() : 255);

        final ListPreference backgroundPreference = (ListPreference) findPreference("widget_configurator_design_background");
        final String backgroundSetting = backgroundPreference != null ? backgroundPreference.getValue() : null;
        // Only "dark" selects DARK; "light", null and any other stored string give LIGHT.
        getViewModel().background.setValue(Intrinsics.areEqual(backgroundSetting, "light") ? ThemeMode.LIGHT : (Intrinsics.areEqual(backgroundSetting, "dark") ? ThemeMode.DARK : ThemeMode.LIGHT));

        final ListPreference dataTypePreference = (ListPreference) findPreference("widget_configurator_data_type");
        final String dataTypeString = dataTypePreference != null ? dataTypePreference.getValue() : null;
        // The stored value "abroad" maps to FOREIGN; "local", null or any other string maps to
        // LOCAL.
        getViewModel().dataType.setValue(Intrinsics.areEqual(dataTypeString, "local") ? DataType.LOCAL : (Intrinsics.areEqual(dataTypeString, "abroad") ? DataType.FOREIGN : DataType.LOCAL));

        // Get all accounts to create preference list
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PopulatePreferencesCoroutine(this, null));

        {
            // The integer passed with this fragment tells the shared listener class which
            // preference it handles: 0 transparency, 1 background, 2 data type, 3 account.
            Preference transparency = (SeekBarPreference) findPreference("widget_configurator_design_transparency");
            if (transparency != null) {
                transparency.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 0));
            }

            Preference background = (ListPreference) findPreference("widget_configurator_design_background");
            if (background != null) {
                background.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 1));
            }

            Preference dataType = (ListPreference) findPreference("widget_configurator_data_type");
            if (dataType != null) {
                dataType.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 2));
            }

            Preference dataAccount = (ListPreference) findPreference("widget_configurator_data_account");
            if (dataAccount != null) {
                dataAccount.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 3));
            }
        }
    }

    /**
     * The first call creates the shared view model or fetches it from the parent's store.
     */
    public final HomeFragmentViewModel getViewModel() {
        return (HomeFragmentViewModel) viewModel.getValue();
    }
}
