/*
 * Loads the user's credential for the settings screen in two steps. This coroutine reads it
 * through WidgetUtils.loadCredential, using the user id from AppPrefs. It then launches
 * SetPreferenceTextCoroutine on Dispatchers.Main inside the settings view model's scope to put the
 * name into the preference. The read runs in this body on the starting dispatcher, while the view
 * write always moves to the main thread. A null credential is passed along, and the second step
 * then clears the text.
 */
package app.tasks;

import androidx.preference.EditTextPreference;

import app.database.dao.Credential;
import app.prefs.AppPrefs;
import app.util.WidgetUtils;
import com.fentario.ilias.fragments.home.SettingsFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

// Loads the stored credential of the current user and hands it to the preference.
public final class SettingsContactsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment settingsFragment;
    /**
     * Target preference, forwarded unchanged. If it is null, the second step does nothing.
     */
    public final EditTextPreference preference;
    /**
     * Supplies the user id whose credential is read.
     */
    public final AppPrefs preferencesManager;

    public SettingsContactsCoroutine(SettingsFragment settingsFragment, AppPrefs appPrefs, EditTextPreference editTextPreference, Continuation continuation) {
        super(2, continuation);
        this.settingsFragment = settingsFragment;
        this.preferencesManager = appPrefs;
        this.preference = editTextPreference;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsContactsCoroutine(this.settingsFragment, this.preferencesManager, this.preference, continuation);
    }

    /**
     * Starts a new instance and runs its body immediately; the return value is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsContactsCoroutine coroutine = (SettingsContactsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SettingsFragment settingsFragment = this.settingsFragment;
        // requireContext throws IllegalStateException if the fragment is detached by the time this
        // runs.
        Credential credentialLoadCredential = WidgetUtils.loadCredential(settingsFragment.requireContext(), this.preferencesManager.getUserId());
        // viewModelScope ties the UI step to the view model, so it is cancelled if the view model
        // is cleared first.
        CoroutineScope coroutineScopeViewModelScope = ViewModelKt.getViewModelScope(settingsFragment.getViewModel());
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(coroutineScopeViewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SetPreferenceTextCoroutine(this.preference, credentialLoadCredential, null));
        return Unit.INSTANCE;
    }
}
