package app.tasks;

import com.fentario.ilias.fragments.home.SettingsFragment;
import com.karumi.dexter.Dexter;

import app.cache.CacheDatabaseHolder;
import app.cache.LineDao;
import app.cache.LineSettings;
import app.listeners.PermissionResultListener;
import app.prefs.AppPrefs;

// Requests the contacts permission unless the stored line settings have contacts disabled;
// in that case the switch is turned off, with an explaining dialog when an activity is attached.
public final class ContactsPermissionCoroutine extends w8.h_2 implements c9.p_2 {
    public final SettingsFragment settingsFragment;

    public ContactsPermissionCoroutine(SettingsFragment settingsFragment, u8.e_2 continuation) {
        super(continuation);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ContactsPermissionCoroutine(this.settingsFragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Unlike the sibling classes, this returns the body's own result, which is always unit.
        return ((ContactsPermissionCoroutine) a((l9.t_2) obj, (u8.e_2) obj2)).j(r8.i_2.a);
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        MultiFactory await = CacheDatabaseHolder.migration;
        SettingsFragment settingsFragment = this.settingsFragment;
        LineDao lineDaoBuild = await.forContext(settingsFragment.V()).build();
        String str = AppPrefs.TAG;
        // The DAO and the settings store are built again on every run. A null settings row skips
        // the permission request and goes on to turn the switch off.
        LineSettings settings = lineDaoBuild.getSettings(UsageCalculator.getSettingsStore(settingsFragment.V()).build());
        r8.i_2 unit = r8.i_2.a;
        if (settings != null) {
            Boolean bool = Boolean.FALSE;
            if (!i6.b_2.b(settings.contactsEnabled, bool)) {
                // The permission outcome is handled by PermissionResultListener with case 1. This
                // coroutine returns without waiting for it.
                Dexter.withContext(settingsFragment.V()).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionResultListener(settingsFragment, 1)).check();
                return unit;
            }
        }
        // Both remaining branches end with the switch turned off, but only the branch below also
        // shows the explaining dialog.
        if (settingsFragment.n() == null) {
            kotlinx.coroutines.internal.b_2 scope = i6.b_2.a();
            kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
            q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new DisableContactsNamesCoroutine(settingsFragment, null), 2);
            return unit;
        }
        kotlinx.coroutines.internal.b_2 scope = i6.b_2.a();
        kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
        // Launched as a separate coroutine in a new scope, so it is not tied to this coroutine's
        // cancellation.
        q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new ContactsNameDialogCoroutine(settingsFragment, null), 2);
        return unit;
    }
}
