/*
 * Binder proxy for the in-app review service; passes the remote binder, that interface descriptor
 * and 3 to AbstractBinderProxy.
 */
package playcore;

import android.os.IBinder;

import app.ipc.AbstractBinderProxy;

public final class InAppReviewServiceProxy extends AbstractBinderProxy implements InAppReviewService {
    public InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService", 3);
    }
}
