/*
 * Zero-argument function that returns Boolean.FALSE on every call.
 */
package app.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lambda without arguments that always yields false.
public final class FalseSupplier extends Lambda implements Function0 {
    /**
     * Shared instance; the type holds no state, so one object serves all callers.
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
