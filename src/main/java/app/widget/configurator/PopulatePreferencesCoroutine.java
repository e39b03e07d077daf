/*
 * Fills the account preference with the stored credentials and selects the first one. It is
 * launched on an IO thread from ConfiguratorPreferencesFragment. It builds one label and one value
 * per credential and sets them on the list preference. It then posts the selection to the UI
 * thread and launches SetAccountCoroutine on the main thread to store the first user id in the
 * shared view model.
 */
package app.widget.configurator;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.database.dao.Credential;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.util.WidgetUtils;

public final class PopulatePreferencesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfiguratorPreferencesFragment fragment;

    public PopulatePreferencesCoroutine(ConfiguratorPreferencesFragment preferencesFragment, Continuation completion) {
        super(2, completion);
        this.fragment = preferencesFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PopulatePreferencesCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        return ((PopulatePreferencesCoroutine) create((CoroutineScope) scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        final ArrayList<Credential> credentialsNotSkip = WidgetUtils.loadCredentials(fragment.requireContext());
        final ArrayList labelsList = new ArrayList();
        final ArrayList valuesList = new ArrayList();
        final ListPreference dataAccount = (ListPreference) fragment.findPreference("widget_configurator_data_account");

        // With no credentials there is nothing to choose, so both the account and data type
        // preferences are hidden and widgetUserId is not touched.
        if (credentialsNotSkip.isEmpty()) {

            if (dataAccount != null) dataAccount.setVisible(false);
            Preference dataType = (ListPreference) fragment.findPreference("widget_configurator_data_type");
            if (dataType != null) dataType.setVisible(false);

        } else {
            for (Credential credential : credentialsNotSkip) {
                StringBuilder builder = new StringBuilder();
                // Prefer the alias, fall back to the login when it is missing or blank
                String label = credential.name == null || StringsKt.isBlank(credential.name) ? credential.userId : credential.name;
                builder.append(label);
                builder.append(" (");

                String providerString = credential.phoneNumber;
                if (providerString == null) providerString = "";
                builder.append(providerString);
                builder.append(')');
                labelsList.add(builder.toString());
                // Labels and values are added in the same pass, so index i of the entries and the
                // entry values always refers to the same credential.
                valuesList.add(credential.userId);
            }

            // Fill preference
            if (dataAccount != null)
                dataAccount.setEntries((CharSequence[]) labelsList.toArray(new String[0]));
            if (dataAccount != null)
                dataAccount.setEntryValues((CharSequence[]) valuesList.toArray(new String[0]));
            // Both the selection and the view model update read index 0, which this non-empty
            // branch guarantees. The selection is posted to the UI thread because this code runs
            // on IO.
            if (dataAccount != null)
                fragment.requireActivity().runOnUiThread(() -> dataAccount.setValue((String) valuesList.get(0)));
            BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SetAccountCoroutine(fragment, valuesList, null));

        }
        return Unit.INSTANCE;
    }
}
