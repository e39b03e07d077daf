/*
 * Adapter that exposes the constant-false function as its delegate, with equality and hash code
 * based on that delegate.
 */
package app.login;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps the constant-false lambda; equality compares the wrapped function.
public final class FalseSupplierHolder implements FunctionAdapter {
    public final Function0 supplier = FalseSupplier.INSTANCE;

    @Override
    public final Function getFunctionDelegate() {
        return supplier;
    }

    @Override
    public final boolean equals(Object other) {
        // Every holder wraps the same shared instance, so any two holders compare equal, and
        // hashCode stays consistent with that.
        return (other instanceof FalseSupplierHolder) && other instanceof FunctionAdapter && Intrinsics.areEqual(supplier, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return supplier.hashCode();
    }
}
