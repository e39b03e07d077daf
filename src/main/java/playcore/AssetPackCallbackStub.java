/*
 * Abstract binder stub typed as InAppReviewService; built with a null descriptor and 0, with FLAGS
 * 0.
 */
package playcore;

import binder.BinderStub;

public abstract class AssetPackCallbackStub extends BinderStub implements InAppReviewService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected AssetPackCallbackStub() {
        super(null, 0);
    }
}
