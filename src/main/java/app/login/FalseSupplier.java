package app.login;

import lambdas.AutoLoginCallback;
import support.Lambda;

// Lambda without arguments that always yields false.
public final class FalseSupplier extends Lambda implements AutoLoginCallback {
    /**
     * One shared instance is enough because the lambda holds no state.
     */
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
