/*
 * Click listener that only dismisses its dialog; modes 0 through 3 and any other value all do the
 * same thing, so the mode passed in does not change behaviour.
 */
package app.login;

import android.content.DialogInterface;

import com.fentario.ilias.fragments.LoginFragment;
import com.fentario.ilias.fragments.home.SettingsFragment;

// Dialog button that only closes its dialog, whatever the mode.
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        // Each mode has its own case, but every case ends in the same dismiss call, so behaviour
        // for one dialog can be changed by editing only its case.
        switch (mode) {
            case 0: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            }
            case 1:
                dialogInterface.dismiss();
                return;
            case 2: {
                int defaultFlag = SettingsFragment.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 3:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
