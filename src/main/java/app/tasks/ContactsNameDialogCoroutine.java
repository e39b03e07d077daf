/*
 * Puts the contacts-names switch of a SettingsFragment into an unchecked, disabled state, then
 * explains this in a message dialog. ContactsPermissionCoroutine launches it on Dispatchers.Main
 * when no line settings are stored, or when their optionsLastNumbers is false, and the fragment
 * still has a context. The body changes preferences and shows a dialog, so it runs on the main
 * thread. It also calls requireContext, which throws if the fragment is detached.
 */
package app.tasks;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import gms.client.DialogUtils;
import app.login.DialogDismissListener;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.SettingsFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

// Turns off the contacts names switch and explains why in a dialog.
public final class ContactsNameDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment that provides the preference screen, the string resources and the Context for the
     * dialog.
     */
    public final SettingsFragment settingsFragment;

    public ContactsNameDialogCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.settingsFragment = settingsFragment;
    }

    /**
     * Makes a new instance for the same fragment, bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsNameDialogCoroutine(this.settingsFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactsNameDialogCoroutine coroutine = (ContactsNameDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SettingsFragment settingsFragment = this.settingsFragment;
        // Disabling keeps the user from switching the option back on from this screen. A missing
        // key leaves the preference untouched.
        Preference switchPreference = (SwitchPreference) settingsFragment.findPreference("settings_general_contacts_names");
        if (switchPreference != null) {
            switchPreference.setEnabled(false);
        }
        // The same key is looked up again to uncheck the switch. Both lookups skip silently when
        // the preference is absent, and both casts require the key to name a SwitchPreference.
        TwoStatePreference switchPreference2 = (SwitchPreference) settingsFragment.findPreference("settings_general_contacts_names");
        if (switchPreference2 != null) {
            switchPreference2.setChecked(false);
        }
        Context contextRequireContext = settingsFragment.requireContext();
        String string = settingsFragment.getString(R.string.fragment_settings_general_app_contacts_name_title);
        // The message template takes two format arguments: the labels of the last-numbers option
        // and of the services screen.
        String string2 = settingsFragment.getString(R.string.fragment_settings_general_app_contacts_alert_message,
                settingsFragment.getString(R.string.fragment_services_options_last_numbers), settingsFragment.getString(R.string.fragment_services_name));
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Spanned spannedD;
        // API 24 and later use the two-argument fromHtml with flags 0, the legacy mode. Older
        // versions only have the single-argument form. Either way, the HTML markup in the message
        // is rendered as styled text.
        if (Build.VERSION.SDK_INT >= 24) {
            spannedD = Html.fromHtml(string2, 0);
            Intrinsics.checkNotNullExpressionValue(spannedD, "fromHtml(...)");
        } else {
            spannedD = Html.fromHtml(string2);
            Intrinsics.checkNotNullExpressionValue(spannedD, "fromHtml(...)");
        }
        // The title, the rendered body and the OK label all come from this fragment's resources.
        // DialogDismissListener(4) is handed in as the listener argument.
        DialogUtils.showMessageDialog(contextRequireContext, string, null, spannedD, settingsFragment.getString(R.string.dialog_action_ok), null, new DialogDismissListener(4), null, true, 2980);
        return Unit.INSTANCE;
    }
}
