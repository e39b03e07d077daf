/*
 * Runs after a preference toggle request. It clears the view model's loading flag and, when the
 * ApiResult reports failure, sets the SwitchPreference under preferenceKey back to the opposite of
 * enabled. create builds a fresh copy bound to a new continuation, and invoke runs that copy at
 * once. The body never suspends, so invoke always returns Unit.
 */
package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import app.billing.ApiResult;

import com.fentario.ilias.fragments.home.ServicesFragment;

import app.util.ActionBar;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceSwitchUpdater extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment fragment;
    public final ApiResult state;
    public final String preferenceKey;
    public final boolean enabled;

    public PreferenceSwitchUpdater(ServicesFragment fragment, ApiResult state, String preferenceKey, boolean enabled, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.state = state;
        this.preferenceKey = preferenceKey;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PreferenceSwitchUpdater(this.fragment, this.state, this.preferenceKey, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke uses this instance only for its captured fields: it builds a copy through create
        // and runs invokeSuspend on that copy synchronously.
        PreferenceSwitchUpdater updater = (PreferenceSwitchUpdater) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActionBar.throwOnFailure(object);
        // Loading is cleared on success and failure alike, before the revert check. Example:
        // enabled true and state.success false leaves the switch unchecked, while success true
        // keeps the user's choice. If findPreference returns null, the revert is skipped.
        this.fragment.getViewModel().loading.setValue(Boolean.FALSE);
        // Revert the switch when the request did not succeed
        if (!this.state.success && (object = (SwitchPreference) this.fragment.findPreference(this.preferenceKey)) != null) {
            ((TwoStatePreference) object).setChecked(this.enabled ^ true);
        }
        return Unit.INSTANCE;
    }
}
