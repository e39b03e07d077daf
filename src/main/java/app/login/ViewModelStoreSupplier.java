/*
 * Adapts a producer function into a no-argument function that returns a ViewModelStoreOwner. Each
 * invoke calls the producer again and casts its result.
 */
package app.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Function0 producer;

    public ViewModelStoreSupplier(Function0 producer, int kind) {
        super(0);
        this.kind = kind;
        this.producer = producer;
    }

    public final ViewModelStoreOwner getViewModelStoreOwner() {
        // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) producer.invoke();
    }

    @Override
    public final Object invoke() {
        return getViewModelStoreOwner();
    }
}
