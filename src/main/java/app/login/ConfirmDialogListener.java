/*
 * Handles the positive button of two different dialogs. Mode 0 belongs to a login screen dialog
 * and records that the privacy policy was accepted. Every other mode opens an app chooser for an
 * e-mail intent from the settings screen. The meaning of fragment and argument depends on mode, so
 * the creator must pair them correctly. Mode 0 takes a LoginFragment with preferences, and the
 * other modes take a SettingsFragment with an Intent. A wrong pairing throws ClassCastException on
 * click.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;
import com.fentario.ilias.fragments.home.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import util.Utils;

// Positive button of the privacy policy dialog (mode 0) or of the e-mail client dialog (otherwise).
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Fragment fragment;
    public final Object argument;

    public ConfirmDialogListener(Fragment fragment, Object argument, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object argument = this.argument;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                LoginFragment loginFragment = (LoginFragment) fragment;
                AppPrefs appPrefs = (AppPrefs) argument;
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(appPrefs, "$preferencesManager");
                // The flag is written before the readiness and network checks, so it is kept even
                // when no follow-up dialog appears.
                appPrefs.putBoolean2(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, true);
                if (loginFragment.isFragmentReady()) {
                    // Auto-login is offered only when a network is available; offline, the click
                    // just stores the flag.
                    if (Utils.isNetworkAvailable(loginFragment.requireContext())) {
                        loginFragment.showAutologinDialog();
                    }
                }
                return;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                Intent intent = (Intent) argument;
                int defaultFlag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$emailIntent");
                dialogInterface.dismiss();
                // Wrapping the intent in a chooser lets the user pick which e-mail app handles it,
                // under a title taken from resources.
                settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(R.string.fragment_settings_choose_email_client)));
                return;
            }
        }
    }
}
