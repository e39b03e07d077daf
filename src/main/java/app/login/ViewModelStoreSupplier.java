package app.login;

import androidx.lifecycle.b1_2;

/**
 * Asks the wrapped producer again on every call and casts the result, so a wrong type fails with
 * ClassCastException.
 */
public final class ViewModelStoreSupplier extends d9.f_2 implements c9.a_2 {
    public final int kind;
    public final c9.a_2 producer;

    public ViewModelStoreSupplier(c9.a_2 producer, int kind) {
        super(0);
        this.kind = kind;
        this.producer = producer;
    }

    public final b1_2 getViewModelStoreOwner() {
        return (b1_2) producer.b();
    }

    @Override
    public final Object b() {
        return getViewModelStoreOwner();
    }
}
