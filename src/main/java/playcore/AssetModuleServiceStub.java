/*
 * Abstract binder stub base for asset module service implementations; built with a null descriptor
 * and 0, with FLAGS 0.
 */
package playcore;

import binder.BinderStub;

public abstract class AssetModuleServiceStub extends BinderStub implements AssetModuleService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected AssetModuleServiceStub() {
        super(null, 0);
    }
}
