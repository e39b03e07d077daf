// Stand-in for Play Core's ReviewInfo (outside, not served): the confirmation intent of a review flow.
package review;

import android.app.PendingIntent;

public final class ReviewFlowInfo {
    public final PendingIntent pendingIntent;

    public ReviewFlowInfo(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
