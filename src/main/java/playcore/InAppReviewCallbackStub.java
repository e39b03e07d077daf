/*
 * Binder callback stub for the in-app review service. It handles only transaction code 2 and
 * returns false for any other code. For code 2 it reads a Bundle and asks the client's manager to
 * unbind. It then wraps the bundle's confirmation_intent PendingIntent in ReviewFlowInfo and
 * completes the task source with it.
 */
package playcore;

import android.app.PendingIntent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;

import binder.BinderStub;
import review.LaunchReviewFlowCallback;
import review.ReviewFlowInfo;

public abstract class InAppReviewCallbackStub extends BinderStub {
    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback", 1);
    }

    @Override
    public final boolean onTransact(Parcel parcel, int i) {
        if (i != 2) {
            return false;
        }
        BaseBundle bundle = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        // The cast requires every concrete subclass to be a LaunchReviewFlowCallback.
        LaunchReviewFlowCallback callback = (LaunchReviewFlowCallback) this;
        callback.client.manager.unbind();
        Object[] args = new Object[0];
        callback.logger.log(4, "onGetLaunchReviewFlowInfo", args);
        PendingIntent intent = (PendingIntent) bundle.get("confirmation_intent");
        ReviewFlowInfo reviewFlowInfo = new ReviewFlowInfo(intent);
        callback.taskSource.trySetResult(reviewFlowInfo);
        return true;
    }
}
