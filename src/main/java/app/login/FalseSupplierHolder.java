package app.login;

import common.Intrinsics;
import functions.Function0;
import lambdas.AutoLoginCallback;
import support.Supplier;

// Wraps the constant-false lambda; equality compares the wrapped function.
public final class FalseSupplierHolder implements Supplier {
    public final AutoLoginCallback supplier = FalseSupplier.INSTANCE;

    @Override
    public final Function0 get() {
        return supplier;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another holder whose supplier compares equal to this one's; hashCode
        // hashes that same supplier, so equal holders share a hash code.
        return (other instanceof FalseSupplierHolder) && other instanceof Supplier && Intrinsics.areEqual(supplier, ((Supplier) other).get());
    }

    @Override
    public final int hashCode() {
        return supplier.hashCode();
    }
}
