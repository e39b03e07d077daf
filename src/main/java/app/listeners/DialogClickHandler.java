/*
 * Dialog button listener that, depending on kind, either resumes a pending Dexter permission
 * request through its token or runs an auto-login callback.
 */
package app.listeners;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

import kotlin.jvm.internal.Intrinsics;

import login.AutoLoginCallback;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    // 0 and 1 continue a pending permission request, any other value runs the auto-login callback
    public final int kind;

    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PermissionToken permissionToken = (PermissionToken) this.target;
                // A null token leaves nothing to continue, so the click does nothing further.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            case 1:
                PermissionToken permissionToken2 = (PermissionToken) this.target;
                if (permissionToken2 != null) {
                    permissionToken2.continuePermissionRequest();
                    return;
                }
                return;
            default:
                AutoLoginCallback autoLoginCallback = (AutoLoginCallback) this.target;
                // Unlike the permission branches, a null callback fails here with an exception
                // instead of being skipped.
                Intrinsics.checkNotNullParameter(autoLoginCallback, "$autoLoginLambda");
                autoLoginCallback.run();
                return;
        }
    }
}
