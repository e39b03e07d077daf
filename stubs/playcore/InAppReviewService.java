// Stand-in for Play Core's IInAppReviewService binder interface (outside internal, not served).
package playcore;

import android.os.IInterface;

public interface InAppReviewService extends IInterface {
}
