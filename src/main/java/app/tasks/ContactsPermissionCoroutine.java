/*
 * Decides, from the cached line settings of the current user, whether the contacts-names option
 * may request the READ_CONTACTS permission. invokeSuspend reads the settings synchronously through
 * CacheDatabaseHolder's DAO. It then either starts a Dexter permission check that reports to
 * PermissionResultListener, or launches a main-thread coroutine that turns the option off. That
 * coroutine is DisableContactsNamesCoroutine when the fragment has no context, and
 * ContactsNameDialogCoroutine otherwise.
 */
package app.tasks;

import android.content.Context;

import com.fentario.ilias.fragments.home.SettingsFragment;
import com.karumi.dexter.Dexter;

import app.cache.CacheDatabaseHolder;
import app.cache.LineDao;
import app.cache.LineSettings;
import app.listeners.PermissionResultListener;
import app.prefs.AppPrefs;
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

// Requests the contacts permission unless the stored line settings have contacts disabled;
// in that case the switch is turned off, with an explaining dialog when an activity is attached.
public final class ContactsPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose context, switch and dialogs are used. Both follow-up coroutines receive this
     * same instance.
     */
    public final SettingsFragment settingsFragment;

    public ContactsPermissionCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsPermissionCoroutine(this.settingsFragment, continuation);
    }

    /**
     * Unlike the sibling coroutines, invoke returns the body's own result, which is Unit on every
     * path.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsPermissionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MultiFactory await = CacheDatabaseHolder.migration;
        SettingsFragment settingsFragment = this.settingsFragment;
        // Uses getContext rather than requireContext, so a detached fragment only gets its switch
        // unchecked instead of causing an exception.
        Context context = settingsFragment.getContext();
        if (context == null) {
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DisableContactsNamesCoroutine(settingsFragment, null));
            return Unit.INSTANCE;
        }
        LineDao lineDaoBuild = CacheDatabaseHolder.getInstance(context).getOptionsAndServicesDao();
        String str = AppPrefs.TAG;
        // The row is keyed by the user id from the settings store. When no row exists, the result
        // is null and falls through to the turn-off path below.
        LineSettings settings = lineDaoBuild.findByUserId(HomeSupport.getSettingsStore(context).getUserId());
        Unit unit = Unit.INSTANCE;
        if (settings != null) {
            Boolean bool = Boolean.FALSE;
            // Comparing with Boolean.FALSE means only an explicit false blocks the request. Both
            // true and null go on to the permission check.
            if (!Intrinsics.areEqual(settings.optionsLastNumbers, bool)) {
                // Dexter checks READ_CONTACTS and reports grant or denial to
                // PermissionResultListener, built from this fragment and 1.
                Dexter.withContext(settingsFragment.requireContext()).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionResultListener(settingsFragment, 1)).check();
                return unit;
            }
        }
        // Reached when no settings row exists or optionsLastNumbers is false. The context is
        // checked again because the fragment may have been detached while the database was read.
        if (settingsFragment.getContext() == null) {
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DisableContactsNamesCoroutine(settingsFragment, null));
            return unit;
        }
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The dialog path both unchecks and disables the switch, unlike the detached path above.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ContactsNameDialogCoroutine(settingsFragment, null));
        return unit;
    }
}
