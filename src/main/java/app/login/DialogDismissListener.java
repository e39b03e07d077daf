package app.login;

import android.content.DialogInterface;

// Dialog button that only closes its dialog, whatever the mode.
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        // Every branch, including unknown modes, only dismisses the dialog, so the mode value
        // never changes behaviour.
        switch (mode) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1:
                dialogInterface.dismiss();
                return;
            case 2: {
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
